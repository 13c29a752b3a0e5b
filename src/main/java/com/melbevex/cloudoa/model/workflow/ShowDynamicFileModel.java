/*
 * Describes one cell of a file list: type says whether it is the add button (ADD_BUTTON) or a file
 * entry (DATA), and it can carry a FileStorage record, a local File and an edit flag.
 */
package com.melbevex.cloudoa.model.workflow;

import com.melbevex.cloudoa.dto.file.FileStorage;

import java.io.File;
import java.io.Serializable;

public class ShowDynamicFileModel implements Serializable {

    public static final int ADD_BUTTON = 0;
    public static final int DATA = 1;

    /**
     * Starts at 0, which equals ADD_BUTTON, until setType runs.
     */
    private int type;

    private boolean edit;

    private FileStorage fileStorage;

    private File file;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FileStorage getFileStorage() {
        return fileStorage;
    }

    public void setFileStorage(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
