package com.example.module_user.entity;

/**
 * One member goods item of the MEMBER_GOODS answer (parsed with Gson).
 */
public class ModuleUserGoodsEntity {

    /**
     * The field names are the JSON keys Gson matches, so renaming one leaves it at 0 or null after
     * parsing.
     */
    private int id;
    private String goods_name;
    private double goods_price;
    private double original_price;
    private double renew_price;

    public int getId() { return id; }

    public String getGoods_name() { return goods_name; }

    public double getGoods_price() { return goods_price; }

    public double getOriginal_price() { return original_price; }

    public double getRenew_price() { return renew_price; }
}
