/*
 * Data holder filled once by its constructor; its fields are public and mutable and are read
 * directly by callers.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

/**
 * Plain holder for one entry in the English Hub list. The product id is empty for a free entry,
 * and unlocked says whether the user may open it.
 */
public class EnglishHubModel {
    public String productId;
    /**
     * Set by whoever builds the model; nothing here checks it against productId.
     */
    public boolean unlocked;
    public String name;
    public int imageDrawable;
    public String des;
    public String detail;

    public EnglishHubModel(String productId, boolean unlocked, String name, int imageDrawable, String des, String detail) {
        this.productId = productId;
        this.unlocked = unlocked;
        this.name = name;
        this.imageDrawable = imageDrawable;
        this.des = des;
        this.detail = detail;
    }
}
