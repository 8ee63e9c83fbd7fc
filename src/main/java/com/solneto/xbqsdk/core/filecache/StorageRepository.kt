/*
 * Persists a string-keyed map as DES-encrypted, Base64-encoded JSON. The file is named by the MD5
 * hex of the package name, and the package name's bytes also form the key in both directions. load
 * reads at most once per instance. It reads the shared external-storage copy when storage
 * permission is granted, else the app-specific external files copy, and replaces cache with the
 * contents. save always writes the app-specific file, and writes the shared one too when
 * permission is granted. Callers mutate cache directly, then call save.
 */
package com.solneto.xbqsdk.core.filecache

import android.app.Application
import android.os.Environment
import android.util.Base64

import com.blankj.utilcode.constant.PermissionConstants as PermissionGroups
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.Utils

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import kotlin.text.Charsets as Encodings

import unnamed.IdentityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class StorageRepository {

    /**
     * Set only after a read completes; if decryption or parsing throws, it stays false and the
     * next load tries again.
     */
    @Volatile
    private var loaded = false

    private val fileName by lazy {
        val packageName = AppUtils.getAppPackageName()
        val md5 = try {
            val md = MessageDigest.getInstance("MD5")
            val result = StringBuffer()
            // Each digest byte is masked to 0..255 and padded to two hex digits: -1 becomes "ff"
            // and 10 becomes "0a". The 16 bytes give a 32-character name.
            for (b in md.digest(packageName.toByteArray(Encodings.UTF_8))) Integer.toHexString(b.toInt() and 0xFF)
                .let {
                    result.append(if (it.length < 2) "0$it" else it)
                }
            result.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
        md5
    }
    val cache = LinkedHashMap<String, Any>()
    private val context: Application by lazy {
        Utils.getApp()
    }

    fun getExternalFile(): File {
        val dir = context.getExternalFilesDir("storageRepository")
        return File(dir, fileName)
    }

    /**
     * mkdirs is applied to each directory level, so the package folder and its "storageRepository"
     * subfolder both exist before the file is returned.
     */
    fun getPublicFile(): File {
        var dir = Environment.getExternalStorageDirectory()
        val packageName = AppUtils.getAppPackageName()
        dir = File(dir, packageName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir = File(dir, "storageRepository")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, fileName)
    }

    @Synchronized
    fun load() {
        if (!loaded) {
            val packageName = AppUtils.getAppPackageName()
            //统一 2个地址存储。
            val externalFile: File
            val publicFile: File
            // With permission, the shared copy is read because save keeps it written alongside the
            // app-specific one.
            if (!IdentityUtils.permissionGranted(context, PermissionGroups.STORAGE)) {
                externalFile = getExternalFile()
            } else {
                publicFile = getPublicFile()
                externalFile = publicFile
            }
            if (externalFile.exists()) {
                val json = FileIOUtils.readFile2String(externalFile)
                val cipher = Cipher.getInstance("DES")
                val securityFactory = SecretKeyFactory.getInstance("DES")
                // DESKeySpec takes the first 8 bytes, so package names shorter than 8 UTF-8 bytes
                // make this throw.
                val desKeySpec = DESKeySpec(packageName.toByteArray(Encodings.UTF_8))
                val secretKey: SecretKey = securityFactory.generateSecret(desKeySpec)
                cipher.init(Cipher.DECRYPT_MODE, secretKey)
                // Base64.DEFAULT matches the encoding in save, including its line breaks.
                val bytes = Base64.decode(json, Base64.DEFAULT)
                val bt = cipher.doFinal(bytes)
                val cacheObj = GsonUtils.fromJson<Map<String, Any>>(
                    String(bt, Encodings.UTF_8),
                    object : TypeToken<Map<String, Any>>() {}.type
                )
                // Clearing first drops any entries put into the map before the first load.
                cache.clear()
                cache.putAll(cacheObj)
            }
            // Also set when no file exists, so a fresh install starts from an empty map without
            // re-checking the file.
            loaded = true
        }
    }

    @Synchronized
    fun save() {
        val packageName = AppUtils.getAppPackageName()
        val json = GsonUtils.toJson(cache)
        //加密。
        val cipher = Cipher.getInstance("DES")
        val factory = SecretKeyFactory.getInstance("DES")
        val desKeySpec = DESKeySpec(packageName.toByteArray(Encodings.UTF_8))
        val securitySecret: SecretKey = factory.generateSecret(desKeySpec)
        cipher.init(Cipher.ENCRYPT_MODE, securitySecret)
        val bytes = cipher.doFinal(json.toByteArray(Encodings.UTF_8))
        val result = String(Base64.encode(bytes, Base64.DEFAULT), Encodings.UTF_8)
        // append = false overwrites the whole file with the full encrypted map each time.
        FileIOUtils.writeFileFromString(getExternalFile(), result, false)

        // The shared copy is only written with permission, mirroring the condition load uses to
        // read it.
        if (IdentityUtils.permissionGranted(context, PermissionGroups.STORAGE)) {
            FileIOUtils.writeFileFromString(getPublicFile(), result, false)
        }
    }
}
