package unnamed

import android.app.Application
import androidx.room.Room
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.UserRepositoryImpl
import com.valvolio.chatgpt.App
import com.valvolio.chatgpt.db.ChatDatabase
import com.valvolio.chatgpt.db.DatabaseFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import javax.inject.Provider

/**
 * The Application's base class.
 */
abstract class BaseApplication : Application()

interface ApplicationComponent {
    fun injectApp(app: App)
}

/**
 * Application-wide component, a GeneratedComponent so Hilt's EntryPointAccessors hand it out.
 * Each provider builds its object on the first get() and hands the same one out afterwards: one
 * API client, one repository and one database per process.
 */
class SingletonComponentImpl(private val application: Application) : ApplicationComponent,
    dagger.hilt.internal.GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    private val retrofit = single { AppUtils().createRetrofit() }

    @JvmField
    val commonApi: Provider<CommonApi> = single { retrofit.get().create(CommonApi::class.java) }

    @JvmField
    val aiChatApi: Provider<AIChatApi> = single { retrofit.get().create(AIChatApi::class.java) }

    @JvmField
    val userRepository: Provider<UserRepository> = single { UserRepositoryImpl(commonApi.get()) }

    @JvmField
    val database: Provider<ChatDatabase> = single {
        Room.databaseBuilder(application, ChatDatabase::class.java, "chat_database")
            .addMigrations(DatabaseFactory.Migration2to3())
            .build()
    }

    /**
     * App declares no @Inject field; its injection hands the Application to the SDK.
     */
    override fun injectApp(app: App) {
        XbqSdk.app = app
    }

    /**
     * No @DisableFragmentGetContextFix flag is bound, which hilt-android 2.44 reads as disabled:
     * once attached, a fragment keeps handing back its wrapper.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    private fun <T> single(create: () -> T): Provider<T> = lazy(create).let { Provider { it.value } }
}
