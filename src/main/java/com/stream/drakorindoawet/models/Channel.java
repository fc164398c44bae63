/*
 * Serializable so an episode can be passed whole between screens; ids, counts and years are kept
 * as text, unlike Category, whose cid and years are ints. DatabaseHandlerHistory writes most
 * fields into one row and reads them back by column position, so a new persisted field needs both
 * sides changed.
 */
package com.stream.drakorindoawet.models;

import java.io.Serializable;

/**
 * An episode (channel) with the fields of its category, as the API and the local favorite/history
 * tables give it.
 */
public class Channel implements Serializable {

    public String channel_id = "";
    public String channel_name = "";
    public String channel_url = "";
    public String channel_url_hd = "";
    public boolean is_hd_available = false;
    public String channel_description = "";
    /**
     * The category fields are repeated on each episode so the history table can group episodes
     * into categories without another lookup.
     */
    public String category_id = "";
    public String category_name = "";
    public String category_type = "";
    public String img_url = "";
    public String count_view = "";
    public int ongoing = 0;
    public String rating = "";
    public String years = "";
    /**
     * DatabaseHandlerHistory.getLastPosition parses this with Long.parseLong, so a stored value
     * must be a whole number.
     */
    public String last_position = "";
    /**
     * DatabaseHandlerHistory stamps both at insert but queryChannels reads neither back, so
     * episodes loaded from history keep these empty.
     */
    public String created = "";
    public String updated = "";

    public String getChannel_id() { return channel_id; }
    public void setChannel_id(String channel_id) { this.channel_id = channel_id; }
    public String getChannel_name() { return channel_name; }
    public void setChannel_name(String channel_name) { this.channel_name = channel_name; }
    public String getChannel_url() { return channel_url; }
    public void setChannel_url(String channel_url) { this.channel_url = channel_url; }
    public String getCategory_id() { return category_id; }
    public void setCategory_id(String category_id) { this.category_id = category_id; }
    public String getCategory_name() { return category_name; }
    public void setCategory_name(String category_name) { this.category_name = category_name; }
    public String getCategory_type() { return category_type; }
    public void setCategory_type(String category_type) { this.category_type = category_type; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public String getCount_view() { return count_view; }
    public void setCount_view(String count_view) { this.count_view = count_view; }
    public int getOngoing() { return ongoing; }
    public void setOngoing(int ongoing) { this.ongoing = ongoing; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public String getYears() { return years; }
    public void setYears(String years) { this.years = years; }
    public void setCreated(String created) { this.created = created; }
    public void setUpdated(String updated) { this.updated = updated; }

}
