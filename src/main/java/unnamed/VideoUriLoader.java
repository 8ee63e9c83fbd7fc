/*
 * Glide ModelLoader that turns MediaStore video URIs into InputStream load data through
 * ThumbFetcher. It serves only small-size, default-frame requests and returns null for any other
 * request. VideoUriLoaderFactory builds one loader per build call from its stored context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loads video thumbnails for Uris.
 */
public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {

  public final Context context;

  public VideoUriLoader(Context context) {
    // The application context is kept so the loader does not hold onto a shorter-lived context.
    this.context = context.getApplicationContext();
  }

  @Override
  @Nullable
  public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // Only requests with a known size within 512x384 qualify. 512x384 passes, 513x384 does not.
    // Target.SIZE_ORIGINAL sizes never qualify.
    boolean isRequestingDownsampledThumbnail =
        width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL && width <= 512 && height
            <= 384;

    if (isRequestingDownsampledThumbnail) {
      // The requested frame comes from the VideoDecoder.TARGET_FRAME option.
      Long videoFrameOption = options.get(VideoDecoder.TARGET_FRAME);
      boolean isDefaultFrame =
          videoFrameOption != null && videoFrameOption == VideoDecoder.DEFAULT_FRAME;

      if (isDefaultFrame) {
        // The URI itself is the cache key, so equal URIs share cached results.
        return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
      }
    }
    // Null tells Glide this loader cannot serve the request.
    return null;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Requires a MediaStore URI with a path segment exactly equal to "video".
    return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
  }

  public static final class VideoUriLoaderFactory
      implements ModelLoaderFactory<Uri, InputStream> {

    public final Context context;

    public VideoUriLoaderFactory(Context context) {
      // The context is stored as given; each loader converts it to the application context.
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(
        @NonNull MultiModelLoaderFactory multiFactory) {
      return new VideoUriLoader(context);
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void teardown() {
    }
  }
}
