// Stand-in for androidx.viewbinding (the Android Gradle plugin's view-binding runtime, which no
// registry this build reaches serves): the interface every hand-written binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
