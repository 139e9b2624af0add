/*
 * Static helpers for file I/O in the app's private files directory and on external storage:
 * caching strings, reading and writing under the storage root, copying, sizing, counting and
 * deleting trees, and formatting sizes. Most storage-root methods first call getSdcardPath, which
 * returns an empty string when checkSaveLocationExists fails, and they treat that as failure.
 * readInStream is the shared reader: it decodes UTF-8 and closes the stream. changeHtml chains
 * several helpers: it derives a zip's unpacked folder with getZipFileDecompressPath, copies the
 * page with copy, reads it with readInStream and rewrites its resource links in place.
 */
package com.zenrevio.airport.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

	/**
	 * Writes json as UTF-8 into the app's private files directory, replacing any previous content;
	 * null becomes an empty file. Any failure is only printed, so callers cannot tell whether the
	 * write happened.
	 */
	public static void writeCache(Context ctx, String CacheFile, String json) {
		try {
		    String fileContents = json;
		    if (json == null) {
		    	fileContents = "";
			}
		    FileOutputStream outStream = ctx.openFileOutput(CacheFile, Context.MODE_PRIVATE);
		    outStream.write(fileContents.getBytes("utf-8"));
		    outStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the file is absent from getFilesDir or reading fails. The existence check
	 * looks in the same directory that openFileInput reads from.
	 */
	public static String readCache(Context context, String fileName) {
		String response = null;
		try {
			File cacheDir = context.getFilesDir();
			File file = new File(cacheDir, fileName);
			if (!file.exists()) {
				return response;
			}
			
			FileInputStream in = context.openFileInput(fileName);
			if (in != null)
				response = readInStream(in);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
	//如果有assets的话能直接读取
	public static String getFromAssets(Activity activity,String fileName){
		try {
			// Returns an empty string when the asset can't be opened, but a read error inside
			// readInStream yields null instead.
			return readInStream(activity.getResources().getAssets().open(fileName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Copies the stream into memory in 512-byte chunks, closes the input for the caller, and
	 * decodes all bytes as UTF-8 at once, so multi-byte characters split across chunks still
	 * decode correctly. Returns null on an IOException.
	 */
	private static String readInStream(InputStream inStream) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int length = -1;
			while ((length = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, length);
			}

			outStream.close();
			inStream.close();
			return new String(outStream.toByteArray(), "utf-8");
		} catch (IOException e) {
			Log.i("FileTest", e.getMessage());
		}
		return null;
	}

	/**
	 * 创建指定目录和文件。
	 * 
	 * @param dirpath 目录字符串
	 * @param filename 文件名字符串
	 * @return 指定的文件
	 */
	public static File createFile(String dirpath, String filename) {
		// mkdirs creates every missing parent, but only the directory is made; the returned File
		// itself is not created on disk.
		File d = new File(dirpath);
		if (!d.exists()) {
			d.mkdirs();
		}
		File f = new File(dirpath, filename);
		return f;
	}

	/**
	 * 将二进制流写入文件
	 * 
	 * @param buff 二进制流
	 * @param destDirName 文件保存目录
	 * @param filename 文件名字符串
	 * @return
	 */
	public static boolean writeFile(byte[] buff, String destDirName,
			String filename) {

		// The target path is <storage root>/destDirName/filename. Returns false when no storage
		// path is available or the write throws.
		if (!TextUtils.isEmpty(getSdcardPath())) {

			String path = getSdcardPath() + File.separator + destDirName
					+ File.separator;

			File file = null;

			File f = new File(path);

			if (!f.exists()) {
				f.mkdirs();
			}

			file = new File(path + filename);
			try {
				// "rw" overwrites from offset 0; the length is then cut to the buffer's size.
				RandomAccessFile raf = new RandomAccessFile(file, "rw");
				raf.write(buff);
				raf.setLength(buff.length);
				raf.close();
				return true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 读取目录下的文件
	 * 
	 * @param destDirName 目录字符串
	 * @param fileName 文件名字符串
	 * @return
	 */
	public static String readFile(String destDirName, String fileName) {

		// Returns null when storage is missing, the folder or file does not exist, or opening
		// fails; otherwise returns the file's UTF-8 text.
		if (!TextUtils.isEmpty(getSdcardPath())) {
			String path = getSdcardPath() + File.separator + destDirName
					+ File.separator;

			File file = null;

			File fileFolder = new File(path);

			if (!fileFolder.exists()) {
				return null;
			}
			file = new File(path + fileName);
			if (!file.exists()) {
				return null;
			}
			FileInputStream fileInStream;
			try {
				fileInStream = new FileInputStream(file);
				return readInStream(fileInStream);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	/**
	 * 获取文件名
	 * 
	 * @param path 文件的路径字符串
	 * @return
	 */
	public static String getFileName(String path) {
		if (StringUtils.isEmpty(path)) {
			return "";
		}
		// With no separator, lastIndexOf gives -1 and the whole path is returned. A path ending in
		// a separator yields an empty string.
		String file = path.substring(path.lastIndexOf(File.separator) + 1);
		return file;
	}

	/**
	 * 获取无扩展名的文件名
	 * 
	 * @param path 文件路径字符串
	 * @return
	 */
	public static String getFileNameNoFormat(String path) {
		if (StringUtils.isEmpty(path)) {
			return "";
		}
		int point = path.lastIndexOf('.');
		int begin = path.lastIndexOf(File.separator) + 1;
		// A dot before the last separator belongs to a folder, so the name runs to the end:
		// "/a/b.c/file" gives "file", while "/x/pic.png" gives "pic".
		if (point < begin) {
			point = path.length();
		}
		return path.substring(begin, point);
	}

	/**
	 * 获取文件扩展名
	 * 
	 * @param path 文件路径字符串
	 * @return
	 */
	public static String getFileFormat(String path) {
		if (StringUtils.isEmpty(path)) {
			return "";
		}
		// With no dot, point is -1 and the whole path comes back; for example, "/x/readme" returns
		// "/x/readme".
		int point = path.lastIndexOf('.');
		return path.substring(point + 1);
	}

	/**
	 * 获取文件名
	 * 
	 * @return
	 */
	public static String getTempFileName() {
		// The name is built from the current time down to milliseconds, so calls within the same
		// millisecond return the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SS");
		Timestamp timeStamp = new Timestamp(System.currentTimeMillis());
		String fileName = dateFormat.format(timeStamp);
		return fileName;
	}

	/**
	 * 校验path是 zip 文件
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isZip(String path) {
		if (path == null) {
			return false;
		}
		// The suffix check ignores case, so "A.ZIP" counts as a zip.
		if (path.toLowerCase().endsWith(".zip")) {
			return true;
		}
		return false;
	}

	/**
	 * 校验path是 html 文件
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isHtml(String path) {
		if (path == null) {
			return false;
		}
		if (path.toLowerCase().endsWith(".html")) {
			return true;
		}
		return false;
	}

	/**
	 * 获取zip文件解压后的存放路径 便于之后比较
	 * 
	 * @param path
	 * @return
	 */
	public static String getZipFileDecompressPath(String path) {
		// The result is the zip's own directory plus its name without the extension; for example,
		// "/sd/a/pkg.zip" gives "/sd/a/pkg". Non-zip paths return null.
		if (!isZip(path)) {
			return null;
		}
		String fileNmae = getFileNameNoFormat(path);
		File file = new File(path);
		File parentFile = file.getParentFile();
		String parentDir = parentFile.getAbsolutePath();
		String decompressPath = parentDir + File.separator + fileNmae;
		return decompressPath;
	}

	/**
	 * 取得文件夹大小
	 * 
	 * @param f
	 *            File
	 * @return
	 */
	public static long getFileSize(File f) {
		long size = 0;

		if (f == null) {
			return 0;
		}

		if (!f.exists()) {
			return 0;
		}
		// A plain file returns its own length; a directory returns the sum over all nested files,
		// found recursively.
		if (!f.isDirectory()) {
			return f.length();
		}
		File[] flist = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getFileSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}
		return size;
	}

	/**
	 * 复制文件夹，可以是单一文件或者是文件夹
	 * 
	 * @param fromFileName
	 *            待复制的文件
	 * @param toFileName
	 *            复制后的文件名
	 * @return 返回状态码， 0为成功，-1 为失败
	 */
	public static int copy(String fromFileName, String toFileName) {
		File fromFile = new File(fromFileName);
		if (!fromFile.exists()) {
			return -1;
		}

		// The result is -1 only when the source is missing; copyFile's outcome is not reflected in
		// the return code.
		if (!fromFile.isDirectory()) {
			copyFile(fromFileName, toFileName, true);
			return 0;
		}

		File[] files = fromFile.listFiles();

		File tofile = new File(toFileName);
		if (!tofile.exists()) {
			tofile.mkdirs();
		}

		// Child names are appended to toFileName directly, so copying a directory needs a
		// toFileName ending with a separator; nested calls add one themselves. Because cover is
		// true, files already present at the target are left as they are.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				copy(files[i].getPath() + File.separator, toFileName
						+ files[i].getName() + File.separator);
			} else {
				copyFile(files[i].getPath(),
						toFileName + files[i].getName(), true);
			}
		}
		return 0;
	}

	/**
	 * 复制文件
	 * 
	 * @param fromFileName 源文件
	 * @param toFileName 复制后的文件名
	 * @param cover 为true时目标文件已存在则不复制
	 * @return
	 */
	private static boolean copyFile(String fromFileName, String toFileName,
			boolean cover) {
		// Here cover=true means an existing target is kept and false is returned. False also comes
		// back for a missing source or any I/O exception. Data moves in 32 KB chunks, and the
		// copy's modified time is set to now.
		if (!fileIsExist(fromFileName)) {
			// 如果源文件不存在
			return false;
		}

		if (cover && fileIsExist(toFileName)) {
			// 如果目标文件已经存在
			return false;
		}

		try {
			InputStream fosfrom = new FileInputStream(fromFileName);

			File tofile = new File(toFileName);
			if (!tofile.exists()) {
				tofile.createNewFile();
			}
			FileOutputStream fosto = new FileOutputStream(toFileName);

			byte bt[] = new byte[1024 * 32];
			int c;
			while ((c = fosfrom.read(bt)) != -1) {
				fosto.write(bt, 0, c);
			}
			fosfrom.close();
			fosto.close();

			tofile.setLastModified(Calendar.getInstance().getTimeInMillis());

			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param fileName
	 *            文件名字符串
	 * @return 存在为true，否则为false
	 */
	public static boolean fileIsExist(String fileName) {
		if (fileName != null) {
			File f = new File(fileName);

			// Only regular files count; a directory at that path returns false.
			return (f.isFile() && f.exists());
		}
		return false;
	}

	/**
	 * 删除 path 文件夹及其子文件文件夹
	 * 
	 * @param file 文件
	 */
	public static void deleteFile(File file) {

		// Deletes depth-first: each directory's contents are removed before the directory itself,
		// since a non-empty directory cannot be deleted.
		if (file == null) {
			return;
		}

		if (!file.exists()) {
			return;
		}

		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File files[] = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteFile(files[i]);
			}

			file.delete();
		}
	}

	/**
	 * 返回指定文件夹的大小
	 * 
	 * @param size
	 *            文件夹大小。
	 * @return
	 */
	public static String getFileSize(long size) {
		// Uses steps of 1024 and at most two decimals: 1536 gives "1.5K" and 2097152 gives "2M".
		// Any size at or below zero gives "0".
		if (size <= 0) {
			return "0";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("##.##");
		float temp = (float) size / 1024;
		if (temp >= 1024) {
			return df.format(temp / 1024) + "M";
		} else {
			return df.format(temp) + "K";
		}

	}

	/**
	 * 格式化文件大小
	 * 
	 * @param file
	 *            文件
	 * @return 格式化后的大小字符串
	 */
	public static String formatFileSize(long file) {

		// The thresholds are 1024, 1048576 (1024²) and 1073741824 (1024³). "#.00" always prints
		// two decimals, so 1536 becomes "1.50KB".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";

		if (file < 1024)
			fileSizeString = df.format((double) file) + "B";
		else if (file < 1048576)
			fileSizeString = df.format((double) file / 1024) + "KB";
		else if (file < 1073741824)
			fileSizeString = df.format((double) file / 1048576) + "MB";
		else
			fileSizeString = df.format((double) file / 1073741824) + "G";

		return fileSizeString;
	}

	/**
	 * 获取文件夹大小
	 * 
	 * @param dir
	 * @return 文件夹大小
	 */
	public static long getDirSize(File dir) {
		if (dir == null) {
			return 0;
		}
		// Unlike getFileSize(File), a single file returns 0 here, not its length.
		if (!dir.isDirectory()) {
			return 0;
		}
		long dirSize = 0;
		File[] files = dir.listFiles();
		for (File file : files) {
			if (file.isFile()) {
				dirSize += file.length();
			} else if (file.isDirectory()) {
				dirSize += getDirSize(file); // 递归调用继续统计
			}
		}
		return dirSize;
	}

	/**
	 * 递归求取目录文件个数
	 * 
	 * @param f
	 *            文件
	 * @return 文件个数
	 */
	public long getFileList(File f) {
		// Counts every entry, then for each subdirectory adds that subdirectory's own count and
		// subtracts one so the subdirectory itself isn't counted. For a folder holding file a and
		// subfolder s with two files, the result is 2 + 2 - 1 = 3. Unlike the other methods, this
		// is an instance method.
		long size = 0;
		File[] flist = f.listFiles();
		size = flist.length;
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getFileList(flist[i]);
				size--;
			}
		}
		return size;
	}

	/**
	 * 输入流转成字节数组
	 * 
	 * @param in
	 * @return
	 * @throws IOException
	 */
	public static byte[] toBytes(InputStream in) throws IOException {

		// Reads one byte at a time until the end of the stream; the input stream is left open for
		// the caller.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int ch;
		while ((ch = in.read()) != -1) {
			out.write(ch);
		}
		byte buffer[] = out.toByteArray();
		out.close();
		return buffer;

	}

	/**
	 * 检查文件是否存在
	 * 
	 * @param strFile
	 * @return 文件是否存在
	 */
	public static boolean checkFileExists(String strFile) {
		if (strFile.equals("")) {
			return false;
		}

		File file;

		// strFile is resolved against the storage root with a separator inserted, and false is
		// returned when no storage path is available. Both files and directories count as
		// existing.
		String sdcardPath = getSdcardPath();
		if (TextUtils.isEmpty(sdcardPath)) {
			return false;
		}
		String name = sdcardPath + File.separator + strFile;
		file = new File(name);
		return file.exists();
	}

	/**
	 * 获得SD卡剩余容量，即可用大小
	 * 
	 * @return 成功返回剩余容量的kb,失败返回-1
	 */
	@SuppressWarnings("deprecation")
	public static long getFreeDiskSpace() {
		String sdcardPath = getSdcardPath();
		if (!TextUtils.isEmpty(sdcardPath)) {
			long blockSize;
			long availableBlocks;
			long freeSpace = 0;
			try {
				// StatFs reports blocks, so available blocks times block size divided by 1024
				// gives KB; for example, 1000 blocks of 4096 bytes give 4000. If StatFs throws,
				// the result is 0, which differs from the -1 returned for no storage.
				StatFs stat = new StatFs(sdcardPath);
				blockSize = stat.getBlockSize();
				availableBlocks = stat.getAvailableBlocks();
				freeSpace = availableBlocks * blockSize / 1024;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return freeSpace;
		}
		return -1;
	}

	/**
	 * 在SD卡上创建目录
	 * 
	 * @param dirName
	 * @return 创建成功与否标志，成功返回1，失败可分为两种情况，1. sd卡不存在返回0 ， 2. 文件名已经存在返回2， 3.
	 *         参数错误，文件夹名为""，返回3
	 */
	public static int createDirectory(String dirName) {
		File dir;

		String sdcardPath = getSdcardPath();
		if (TextUtils.isEmpty(sdcardPath)) {
			return 0;
		}
		if (!dirName.equals("")) {
			// No separator is inserted, so dirName must start with one, such as "/myapp", to land
			// under the storage root.
			String name = sdcardPath + dirName;
			dir = new File(name);
			if (!dir.exists()) {
				dir.mkdirs();
				return 1;
			} else {
				return 2;
			}
		} else {
			return 3;
		}
	}

	public static File getRootFile(Context context) {
		File file = null;
		file = android.os.Environment.getExternalStorageDirectory();
		return file;
	}

	public static boolean checkSaveLocationExists() {

		File file = null;
		file = android.os.Environment.getExternalStorageDirectory();
		if (file == null) {
			return false;
		}
		// The result comes from SDCardUtil.checkSDCardMount applied to the root's absolute path.
		return SDCardUtil.checkSDCardMount(file.getAbsolutePath());
	}

	/**
	 * Returns "" rather than null when storage isn't usable, and callers test the result with
	 * TextUtils.isEmpty.
	 */
	public static String getSdcardPath() {
		File file = null;
		if (checkSaveLocationExists()) {
			file = android.os.Environment.getExternalStorageDirectory();
		}
		if (file == null) {
			return "";
		}
		return file.getAbsolutePath();
	}

	/**
	 * 获取SD卡地址
	 * 
	 * @return SD卡地址字符串
	 */
	@SuppressWarnings("deprecation")
	public static String getSDCardPath() {
		String sdpath = "";
		// Unlike getSdcardPath, this checks for the MEDIA_MOUNTED state directly and returns ""
		// otherwise.
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			sdpath = android.os.Environment.getExternalStorageDirectory()
					.getPath();

		}
		return sdpath;
	}

	public static void deleteAllFile(File file){
		// Each entry is first renamed to its path plus the current milliseconds, so the original
		// name is free at once and the contents are removed under the new name. Children are
		// renamed and deleted the same way before their parent.
		File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
		file.renameTo(to);
		if (to.isFile()){
			to.delete();
			return;
		}
		if (to.isDirectory()){
			File[] files = to.listFiles();
			if (files == null || files.length == 0){
				to.delete();
			}else {
				for (int i = 0; i < files.length; i++) {
					deleteAllFile(files[i]);
				}
				to.delete();
			}
		}else {
			to.delete();
		}
	}
	public static void deleteAllFile1(File file){
		// Files are deleted, and so are directories found empty when visited. A directory that had
		// children is emptied but is not itself removed in this pass.
		if (file.isDirectory()){
			File[] files = file.listFiles();
			if (files == null || files.length == 0){
				Log.e("liufuyi",file.getAbsolutePath());
				file.delete();
			}else {
				for (int i = 0; i < files.length; i++) {
					deleteAllFile1(files[i]);
				}
			}
		}else {
			Log.e("liufuyi",file.getAbsolutePath());
			file.delete();
		}
	}
	/**
	 * Logs the path of every file and every empty directory found recursively; nothing on disk is
	 * changed.
	 */
	public static void showFile(File file){
		if (file == null){
			return;
		}
		if (file.isDirectory()){
			File[] files = file.listFiles();
			if (files == null || files.length <= 0){
				Log.e("liufuyi",file.getAbsolutePath());
			}else {
				for (int i = 0; i < files.length; i++) {
					showFile(files[i]);
				}
			}
		}else {
			Log.e("liufuyi",file.getAbsolutePath());
		}
	}
	public static void deleteFilesByDirectory(File directory) {
		// Keeps the given directory and clears its contents through deleteAllFile1. Null, missing
		// or non-directory arguments do nothing.
		if (directory != null && directory.exists() && directory.isDirectory()) {
			File[] files = directory.listFiles();
			if (files != null && files.length > 0) {
				for (File item : files) {
					deleteAllFile1(item);
				}
			}
		}
	}

	/**
	 * 删除文件夹里面特定的文件 ,搜索名字包含某些字符串匹配的
	 * 
	 * @param path
	 * @return true 删除成功返回true
	 */
	public static boolean deleteSpecialFile(String path, String filename,
			String keptPath) {
		// Deletes entries directly under <storage root>/path whose name contains filename, except
		// the one whose full path equals keptPath. Subfolders are not searched. Returns false only
		// on missing storage, a non-directory, or an exception.
		SecurityManager checker = new SecurityManager();
		File f;
		String sdcardPath = getSdcardPath();
		if (TextUtils.isEmpty(sdcardPath)) {
			return false;
		}
		f = new File(sdcardPath.toString() + File.separator + path);
		checker.checkDelete(f.toString());
		if (f.isDirectory()) {

			try {
				String[] txtList;
				int l;

				txtList = f.list();
				for (l = 0; l < txtList.length; l++) {

					File myFile = new File(f.toString() + File.separator
							+ txtList[l].toString());

					// keptPath is compared with the full child path, such as "<root>/path/a.log",
					// so it must be written the same way to be spared. Matching on filename is a
					// substring test, not a prefix test.
					if (myFile.getName().contains(filename)
							&& !keptPath.equals(myFile.getPath())) {
						myFile.delete();
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 删除文件
	 * 
	 * @param strFile
	 * @return 删除是否成功
	 */
	public static boolean deleteFile(String strFile) {
		SecurityManager checker = new SecurityManager();

		// strFile is relative to the storage root. Returns false for an empty name, no storage, or
		// a missing file.
		if (strFile.equals(""))
			return false;
		else {

			File file;

			String sdcardPath = getSdcardPath();
			if (TextUtils.isEmpty(sdcardPath)) {
				return false;
			}
			String name = sdcardPath + File.separator + strFile;
			file = new File(name);
			checker.checkDelete(file.toString());
			if (file.exists()) {
				try {
					file.delete();
					return true;
				} catch (SecurityException e) {
					e.printStackTrace();
				}
				return false;
			} else
				return false;
		}
	}

	/**
	 * Copies the HTML page up to the root of the unpacked zip folder. In the copy, root-path
	 * src/href and style url() values become "./"-relative. Absolute http(s) URLs are first reduced by
	 * StringUtils.getUrlFilePath.
	 */
	public static void changeHtml(String htmlPath, String zipPath){
		String zipFilePath = getZipFileDecompressPath(zipPath);
		String fromPath;
		// htmlPath is relative to the unpacked folder; a leading slash already supplies the
		// separator.
		if (htmlPath.startsWith("/")){
			fromPath = zipFilePath + htmlPath;
		}else {
			fromPath = zipFilePath + File.separator +htmlPath;
		}
		String fromNmae = getFileName(fromPath);
		String toFileName = zipFilePath + File.separator +fromNmae;
		// The page is copied to the folder root, and only that copy is rewritten. Since copy keeps
		// an existing file at the target, a copy left from an earlier run is reread and rewritten
		// instead.
		copy(fromPath, toFileName);
		Log.v("liufuyi", "htmlPath=" + fromPath);
		Log.v("liufuyi", "toFilePath=" + toFileName);
		String content = null;
		try {
			InputStream in = new FileInputStream(new File(toFileName));
			content = readInStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// pattern1 finds whole script, link, img, source and a tags, or CSS background url values;
		// pattern then picks out each quoted src or href inside one match. Background matches have
		// no src or href, so the inner loop leaves them unchanged.
		Pattern pattern1 = Pattern.compile("<(script|link|img|source|a)[^>]+(src|href)=\"([^>\"']+)[\"'][^>]*[\\s]?(/|></script|>[^>\"']+</a)>|background(-image){0,1}:url([\"']?([^>'\"]+)[\"']?)");
		Pattern pattern = Pattern.compile("(?:src|href)=\"([^>\"']+)[\"'][^>]*[\\s]?");
		Pattern styleReg = Pattern.compile("<style>(.+?)</style>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		// Only quoted url() values inside a <style> block match; an unquoted url(x) is skipped.
		Pattern urlReg = Pattern.compile("url *\\((?: *'|\")(.+?)(?:'|\")", Pattern.CASE_INSENSITIVE);
		if (!TextUtils.isEmpty(content)){
			//处理<script...>, <link...>, <img..>,<source..>和<a...>
			StringBuffer sb = new StringBuffer();

			Matcher matcher = pattern1.matcher(content);
			while (matcher.find()){
				String group = matcher.group();
				Matcher matcher1 = pattern.matcher(group);
				while (matcher1.find()){
					String target = matcher1.group(1);
					int start = matcher1.start(1);
					if (target.startsWith("http://") || target.startsWith("https://")){
						target = StringUtils.getUrlFilePath(target);
					}

					if (target.startsWith("/")) {
						target = "." + target;
					}
					// The replacement starts at the value's own offset and replaces only its first
					// occurrence from there, so an identical string earlier in the tag is left
					// untouched. Pattern.quote and quoteReplacement keep characters such as . or $
					// literal. For example, src="/js/app.js" becomes src="./js/app.js".
					String startS = group.substring(0, start);
					String endS = group.substring(start);
					endS = endS.replaceFirst(Pattern.quote(matcher1.group(1)), Matcher.quoteReplacement(target));
					group = startS + endS;
				}//这里group是整个当前匹配的html内容,筛选出了src和href的值
				// appendReplacement copies the text before the match plus the rewritten tag, with
				// the tag quoted so that $ or \ in the HTML isn't read as a group reference.
				matcher.appendReplacement(sb, Matcher.quoteReplacement(group));
			}
			matcher.appendTail(sb);
			content = sb.toString();

			//处理style样式中url(...)的网络图片和背景链接
			//处理style文本匹配
			StringBuffer sb1 = new StringBuffer();
			matcher = styleReg.matcher(content);
			while (matcher.find()){
				String group = matcher.group();
				//再进行匹配背景链接 网络图片url
				Matcher matcher1 = urlReg.matcher(group);
				while (matcher1.find()){
					String target = matcher1.group(1);
					int start = matcher1.start(1);
					if (target.startsWith("http://") || target.startsWith("https://")){
						target = StringUtils.getUrlFilePath(target);
					}
					if (target.startsWith("/")) {
						target = "." + target;
					}
					String startS = group.substring(0, start);
					String endS = group.substring(start);
					endS = endS.replaceFirst(Pattern.quote(matcher1.group(1)), Matcher.quoteReplacement(target));
					group = startS + endS;
				}//这里group是整个当前匹配到的style标签里内容,筛选出了url()的值
				matcher.appendReplacement(sb1, Matcher.quoteReplacement(group));
			}
			matcher.appendTail(sb1);
			content = sb1.toString();
			//生成新的文件
			try {
				// The copy is overwritten with the rewritten text, encoded by getBytes() in the
				// platform default charset. Nothing is written when the page was empty or could
				// not be read.
				FileOutputStream fos = new FileOutputStream(new File(toFileName), false);
				fos.write(content.getBytes());
				fos.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

}
