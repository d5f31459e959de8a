/*
 * Holds one note entry: a file path and a display label, each readable through a getter and
 * replaceable through a setter.
 */
package com.study.physicsnotesclass11.model;

public class Chapter {

    String filePath;
    String fileDisplayName;

    public Chapter(String filePath, String fileDisplayName){
        this.filePath = filePath;
        this.fileDisplayName = fileDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }

    public void setFileDisplayName(String fileDisplayName) {
        this.fileDisplayName = fileDisplayName;
    }
}
