package com.brilevel.fakevideo.DataBase;

/**
 * One saved contact: name, number and the path of its copied video.
 */
public class RowItems {
    private String name;
    private String number;
    private String videoPath;

    public RowItems(String name, String number, String videoPath) {
        this.name = name;
        this.number = number;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
