package com.stream.drakorindoawet.models;

import java.io.Serializable;

/**
 * A drama (category) as the API and the local favorite/history tables give it.
 */
public class Category implements Serializable {

    public int cid = -1;
    public String category_name = "";
    public String category_type = "";
    public String img_url = "";
    public int count_anime = 0;
    public int ongoing = 0;
    public String rating = "";
    public int years = 0;
    public String updated = "";
    public long total_views = 0;
    public String last_position = "";
    public String genre = "";

    public Category() {
    }

    public Category(int cid) {
        this.cid = cid;
    }

    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public String getCategory_name() { return category_name; }
    public void setCategory_name(String category_name) { this.category_name = category_name; }
    public String getCategory_type() { return category_type; }
    public void setCategory_type(String category_type) { this.category_type = category_type; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public int getCount_anime() { return count_anime; }
    public void setCount_anime(int count_anime) { this.count_anime = count_anime; }
    public int getOngoing() { return ongoing; }
    public void setOngoing(int ongoing) { this.ongoing = ongoing; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public int getYears() { return years; }
    public void setYears(int years) { this.years = years; }
    public String getUpdated() { return updated; }
    public void setUpdated(String updated) { this.updated = updated; }
    public long getTotal_views() { return total_views; }
    public void setTotal_views(long total_views) { this.total_views = total_views; }
    public String getLast_position() { return last_position; }
    public void setLast_position(String last_position) { this.last_position = last_position; }
    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }

}
