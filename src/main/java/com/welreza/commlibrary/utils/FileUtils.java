/*
 * Deletes a directory tree recursively, bottom-up.
 */
package com.welreza.commlibrary.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes everything under path; deleteSelf also removes the directory itself. Returns false
     * when something could not be deleted.
     */
    public static boolean deleteDir(String path, boolean deleteSelf) {
        return deleteFile(new File(path), deleteSelf);
    }

    private static boolean deleteFile(File file, boolean deleteSelf) {
        boolean deleted = true;
        // listFiles is null for a plain file or a missing path, so those go straight to the
        // self-delete; a missing path returns true.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a directory that still holds files cannot be deleted;
                // one failure does not stop the rest.
                deleted &= deleteFile(child, true);
            }
        }
        if (deleteSelf && file.exists()) {
            deleted &= file.delete();
        }
        return deleted;
    }
}
