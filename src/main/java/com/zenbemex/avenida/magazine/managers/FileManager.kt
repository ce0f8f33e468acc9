/*
 * Keeps one lazily created instance whose construction makes sure an organization folder, then a
 * project folder, exist under the JVM temporary directory, and records that path with a trailing
 * separator. Every later helper works inside that root: random-named temp files, hash-named paths,
 * renaming and deletion, reporting outcomes through LogUtils.
 */
package com.zenbemex.avenida.magazine.managers

import com.zenbemex.avenida.magazine.utils.LogUtils
import java.io.File

/**
 * Class to create and delete temporary files on the disk.
 *
 */

class FileManager private constructor() {

    private val tempDir : String = System.getProperty(property)
    private var rootFolder = ""

    val rootPath: String
        get() = rootFolder

    fun getRootFolder(): File {
        return File(rootFolder)
    }


    companion object {

        const val EXTENSION_IMAGE: String = ".jpg"
        const val EXTENSION_VIDEO: String = ".mp4"

        private const val property = "java.io.tmpdir"
        private const val organization = "ZenbeMex"
        private const val projectName = "AvenidaMagazine"

        @Volatile
        private var instance: FileManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized keeps two racing threads from each building an instance.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: FileManager().also { instance = it }
            }
    }

    init {
        // to prevent someone from accessing this method by reflection
        if (instance != null) {
            throw RuntimeException("Use getInstance() method to get instance the single instance of this class.")
        }
        // here you put you initialization and configuration block
        initProject()
    }

    private fun initProject(){

        LogUtils.print("OS current temporary directory is " + this.tempDir);

        val myDir = File(tempDir, organization);
        val finalDir = File(myDir, projectName)
        val dir = finalDir.getAbsolutePath()

        if (finalDir.exists()) {
            LogUtils.print("File exists: " + dir);
        } else if (finalDir.mkdirs()) {

            LogUtils.print("File created: " + dir);
        } else {
            // Only a log line results; later file creation inside the root can then fail.
            LogUtils.print("File not created: " + dir);
        }
        // Set whatever the mkdirs outcome, always ending in the separator, e.g.
        // "<tmpdir>/ZenbeMex/AvenidaMagazine/".
        rootFolder = dir + File.separator
        LogUtils.print("OS current root directory is " + rootFolder);
    }

    @Throws(Exception::class)
    fun createTempFile(userName: String, extension: String): File{
        // File.createTempFile needs a prefix of at least three characters, else it throws
        // IllegalArgumentException; a random part is inserted between prefix and extension.
        return File.createTempFile(userName, extension, getRootFolder());
    }

    fun createHashFile(hash: String, extension: String): File{
        // Only builds a path without touching the disk, so the same hash and extension always give
        // the same file.
        return File(rootPath, hash + extension);
    }

    fun renameFile(oldFile: File?, newFile: File?) {
        if (oldFile == null || newFile == null) {
            // Null on either side returns silently, without logging.
            return
        }

        val result = oldFile.renameTo(newFile)
        if(result){
            LogUtils.print("FileManager::Rename::From: " + oldFile.absolutePath)
            LogUtils.print("FileManager::Rename::To: " + newFile.absolutePath)
        }else{
            LogUtils.print("FileManager::NoRename::From: " + oldFile.absolutePath)
            LogUtils.print("FileManager::NoRename::To: " + newFile.absolutePath)
        }
    }

    fun deleteFile(file: File): Boolean{
        // Failure is reported as false rather than thrown.
        return file.delete();
    }

}
