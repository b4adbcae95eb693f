package com.example.module_haq_qian_ming.entity;

/**
 * One catalogue entry: its text image, the background number, the title and the font id ("id1").
 */
public class HaqChListEntity {
    /**
     * All fields are strings, bgIndex included, and never change after construction.
     */
    private final String imgUrl;
    private final String bgIndex;
    private final String title;
    private final String value;

    /**
     * All four parameters are strings, so swapped arguments still compile. Keep the order imgUrl,
     * bgIndex, title, value.
     */
    public HaqChListEntity(String imgUrl, String bgIndex, String title, String value) {
        this.imgUrl = imgUrl;
        this.bgIndex = bgIndex;
        this.title = title;
        this.value = value;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBgIndex() {
        return bgIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
