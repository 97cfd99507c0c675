/*
 * String helpers that split a path at its last '/' or '\\', plus recursive folder deletion and
 * renaming built on java.io.File. Deletion in deleteFolder reports no results, while deleteFile
 * and remaneDir return whether the file operation succeeded.
 */
package com.mirovia.uiutil;

import java.io.File;

public final class FileUtil {
    public static final FileUtil INSTANCE = new FileUtil();

    private FileUtil() {
    }

    private static int lastSeparator(String path) {
        // −1 when neither separator occurs, so getFileName then returns the whole string and
        // getFilePath returns "".
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    //路径中的文件名(含扩展名)
    public String getFileName(String path) {
        return path.substring(lastSeparator(path) + 1);
    }

    //路径中的文件名(不含扩展名)
    public String getFileNameWithoutExtent(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that only start with a dot, such as ".nomedia", whole; "a.tar.gz"
        // becomes "a.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    //路径中文件名之前的部分(不含末尾分隔符)
    public String getFilePath(String path) {
        int index = lastSeparator(path);
        return index < 0 ? "" : path.substring(0, index);
    }

    public boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    //删除文件夹及其内容
    public void deleteFolder(String path) {
        deleteFolder(path, true);
    }

    /**
     * @param deleteSelf false 时只清空文件夹内容，保留文件夹本身
     */
    public void deleteFolder(String path, boolean deleteSelf) {
        File folder = new File(path);
        // listFiles gives null for a missing path or a plain file, so the loop is skipped and only
        // the deleteSelf step runs.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are always removed along with their contents; deleteSelf applies
                    // only to the top folder.
                    deleteFolder(file.getPath(), true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteSelf) {
            folder.delete();
        }
    }

    //把 parentPath 下的 oldName 改名为 newName
    public boolean remaneDir(String parentPath, String oldName, String newName) {
        File oldDir = new File(parentPath, oldName);
        // Both names are resolved under the same parent, so this renames in place. It is false
        // when the old entry is missing or the rename fails.
        return oldDir.exists() && oldDir.renameTo(new File(parentPath, newName));
    }
}
