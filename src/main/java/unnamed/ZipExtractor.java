/*
 * Extracts every entry of a zip archive into a target directory on a background thread and reports
 * status to a callback on the main thread. run() first sums the entries' uncompressed sizes, then
 * opens the archive and walks its entries, creating directories and files and copying each file's
 * bytes. Status travels as Message codes through a main-looper Handler: 0 before each entry, 2
 * with percent progress after each file, 3 when the walk finishes, and 1 on failure. The main
 * thread clears the shared handler after code 1 or 3, which turns later sends from the worker into
 * no-ops.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor extends Thread{
private String zipPath,targetDir;
 /**
  * Volatile because the worker thread reads it while the main-thread handler sets it to null after
  * done or error.
  */
 private volatile Handler handler;

 public interface Callback {
         void onFileStart(String fileName);

         void onProgress(String fileName, int progress, int allProgress);


         void onFileDone(String fileName, String targetDir);


         void onFileError(String fileName);

     }

 /**
  * A null callback is accepted; every message is then dropped on arrival.
  */
 public ZipExtractor(String zipPath,String targetDir, Callback callback){
         this.zipPath = zipPath;
         this.targetDir=targetDir;

         handler = new Handler(Looper.getMainLooper()) {
                 // The archive's File, whose name is what every callback receives rather than the
                 // name of the entry being extracted.
                 File file = new File(zipPath);

                 @Override
                 public void handleMessage(Message msg) {
                         super.handleMessage(msg);
                         // Checked when each message is handled, so messages are ignored if the
                         // archive has been deleted by then.
                         if (callback == null || !file.exists())
                             return;
                         switch (msg.what) {
                             case 0:
                                 callback.onFileStart(file.getName());
                                 break;
                             case 1:
                                 callback.onFileError(file.getName());
                                 // Error is final: clearing the shared handler stops any further
                                 // messages from the worker.
                                 handler = null;
                                 break;
                             case 2:
                                 // arg1 is the percent done before this file and arg2 the percent
                                 // after it.
                                 int min_p = msg.arg1;
                                 int cur_p = msg.arg2;
                                 callback.onProgress(file.getName(), min_p, cur_p);
                                 break;
                             case 3:
                                 callback.onFileDone(file.getName(), targetDir);
                                 handler = null;
                                 break;
                         }
                 }
             };
     }


 @Override
 public void run() {
         super.run();
         extractAll(zipPath,targetDir);
     }

 //解压zip文件
 private void extractAll(String zipFilePath, String destPath) {
		 // Null or empty paths end the thread without any callback.
		 if (TextUtils.isEmpty(zipFilePath) || TextUtils.isEmpty(destPath))
		 return;
		 //计算zip文件的总大小
		 long allSize = computeZipSize(zipFilePath);
		 //创建ZipFile文件
		 ZipFile zipFile = null;
		 File file = new File(zipFilePath);
		 // A missing archive also ends silently; only a failure to open it reports code 1.
		 if (!file.exists())
		 return;
		 try {
		 zipFile = new ZipFile(file);
		 } catch (IOException e) {
		 if (handler != null) {
		 Message message = Message.obtain();
		 message.what = 1;
		 handler.sendMessage(message);
		 }
		 return;
		 }
		 if (zipFile == null) {
		 if (handler != null) {
		 Message message = Message.obtain();
		 message.what = 1;
		 handler.sendMessage(message);
		 }
		 return;
		 }
		 //解压zipfile文件
		 extractEntries(zipFile, destPath, 0, allSize);
	 }


 //解压zip文件
 private void extractEntries(ZipFile zipFile, String desPath, long progressLoadSize, long allSize) {
		 try {
		 //提取zipfile文件中每一个文件
		 Enumeration<? extends ZipEntry> entries = zipFile.entries();
		 while (entries.hasMoreElements()) {
		 // Code 0 goes out once per entry, directories included, not once per archive.
		 if (handler != null)
		 sendStatus(0);
		 //获取每一个ZipEntry
		 ZipEntry entry = entries.nextElement();
		 if (entry == null) {
		 sendStatus(1);
		 return;
		 }

		 // Backslashes are normalized so that the "../" test also catches Windows-style
		 // separators; such entries are skipped without a message.
		 String entryName = entry.getName().replace("\\", "/");
		 if (entryName.contains("../")) {
		 continue;
		 }

		 File targetFile = new File(desPath, entryName);
		 if (entry.isDirectory()) {
		 ensureDirectory(targetFile);//创建目录
		 } else {
		 // Entries whose target exists as a directory, or whose file or parent cannot be created,
		 // are skipped instead of failing the whole run.
		 if (!prepareFile(targetFile))
		 continue;

		 extractEntry(zipFile, entry, targetFile, progressLoadSize, allSize);
		 progressLoadSize += entry.getSize();
		 }
		 }
		 // Reached only when the loop completes; an exception from any entry sends code 1 and
		 // stops there.
		 sendStatus(3);
		 } catch (Exception e) {
		 sendStatus(1);
		 } finally {
		 try {
		 // Runs on every exit path, including the early return on a null entry.
		 zipFile.close();
		 } catch (IOException e) {
		  Logger.error("关闭zip文件异常",e.getLocalizedMessage());
		 }
		 }
	 }


 private void extractEntry(ZipFile zipFile, ZipEntry entry, File targetFile, long progressLoadSize, long allSize) throws IOException {
		 // Try-with-resources closes both streams even if copying fails; the IOException then
		 // reaches extractEntries, which reports code 1.
		 try (InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
			 OutputStream os = new BufferedOutputStream(new FileOutputStream(targetFile))) {

		 byte[] buffer = new byte[8192];
		 int len;
		 while ((len = is.read(buffer)) != -1) {
		 os.write(buffer, 0, len);
		 }
		 // Computed after the copy, so each file sends one message: with allSize 1000, 200 bytes
		 // already written and a 300-byte entry, arg1 is 20 and arg2 is 50.
		 int min_progress = (int) ((progressLoadSize * 1.0f / allSize) * 100);
		 int cur_progress = (int) (((progressLoadSize + entry.getSize()) * 1.0 / allSize) * 100);
		 if (handler != null) {
		 Message message = Message.obtain();
		 message.arg1 = min_progress;
		 message.arg2 = cur_progress;
		 message.what = 2;
		 handler.sendMessage(message);
		 }
		 }
	 }

 private void sendStatus(int status) {
		 // Reads the volatile field once, so the null check and the send use the same handler.
		 Handler h = handler;
		 if (h == null) return;

		 Message message = Message.obtain();
		 message.what = status;
		 h.sendMessage(message);
	 }
 /**
  * Sums ZipEntry.getSize() over all entries; on an IOException it logs and returns what was summed
  * up to that point, 0 if the archive could not be opened.
  */
 public long computeZipSize(String zipPath) {
		 long allSize = 0;
		 try (ZipFile zipFile = new ZipFile(zipPath)) {
		 Enumeration<? extends ZipEntry> entries = zipFile.entries();
		 while (entries.hasMoreElements()) {
		 ZipEntry entry = entries.nextElement();
		 if (entry != null)
		 allSize += entry.getSize();
		 }
		 } catch (IOException e) {
		   Logger.error("获取压缩文件异常",e.getLocalizedMessage());
		 }
		 return allSize;
		 }


 /**
  * True only for an existing regular file or one newly created along with its parent directories;
  * FileOutputStream later truncates an existing file.
  */
 private boolean prepareFile(File targetFile) {
		 if (targetFile == null) return false;
		 if (targetFile.exists()) {
		 return targetFile.isFile();
		 }

		 File parentFile = targetFile.getParentFile();
		 if (!ensureDirectory(parentFile)) return false;

		 try {
		 return targetFile.createNewFile();
		 } catch (IOException e) {
		  Logger.error("创建文件目录异常",e.getLocalizedMessage());
		 }
		 return false;
	 }

 /**
  * True if the path is already a directory or mkdirs creates it; a regular file at that path gives
  * false.
  */
 private boolean ensureDirectory(File directory) {
		 if (directory == null) return false;
		 if (directory.exists())
		 return directory.isDirectory();

		 return directory.mkdirs();
	 }

}
