/*
 * Serializable so a whole category can travel as an Intent extra, as CategoryListFragment sends it
 * under "key.EXTRA_OBJC"; fields are public and start as empty strings or zeros rather than null.
 */
package com.stream.drakorindoawet.models;

import java.io.Serializable;

/**
 * A drama (category) as the API and the local favorite/history tables give it.
 */
public class Category implements Serializable {

    /**
     * -1 marks an id never set; the no-arg constructor leaves it so.
     */
    public int cid = -1;
    public String category_name = "";
    public String category_type = "";
    public String img_url = "";
    /**
     * In the history table's grouped rows, the number of watched episodes of this drama.
     */
    public int count_anime = 0;
    public int ongoing = 0;
    public String rating = "";
    public int years = 0;
    public String updated = "";
    public long total_views = 0;
    /**
     * Playback position stored as text, filled from the history table's grouped rows.
     */
    public String last_position = "";
    public String genre = "";

    public Category() {
    }

    public Category(int cid) {
        this.cid = cid;
    }

    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public void setCategory_name(String category_name) { this.category_name = category_name; }
    public void setCategory_type(String category_type) { this.category_type = category_type; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public void setCount_anime(int count_anime) { this.count_anime = count_anime; }
    public void setOngoing(int ongoing) { this.ongoing = ongoing; }
    public void setRating(String rating) { this.rating = rating; }
    public void setYears(int years) { this.years = years; }
    public void setUpdated(String updated) { this.updated = updated; }

}
