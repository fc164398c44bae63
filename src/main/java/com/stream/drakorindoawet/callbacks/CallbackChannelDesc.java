/*
 * Holds one channel's details: status, names, category fields, stream, embed, download and image
 * addresses, an HD flag, ongoing flag, genre, rating and years; each field starts empty, zero or
 * false until assigned.
 */
package com.stream.drakorindoawet.callbacks;

public class CallbackChannelDesc {

    public String status = "";

    public String channel_description = "";

    public String channel_name = "";

    public int channel_id = 0;

    public String category_id = "";

    public String category_type = "";

    public String category_name = "";

    public String channel_url = "";

    public String channel_url_hd = "";

    public String embed_url = "";

    public Boolean is_hd_available = false;

    public String download_url = "";

    public String img_url = "";

    public int ongoing = 0;

    public String genre = "";

    public String rating = "";

    public String years = "";

}
