/*
 * Holds a parsed getCategoryDetails response: one page of episodes, the server's total, and the
 * category itself.
 */
package com.stream.drakorindoawet.callbacks;

import com.stream.drakorindoawet.models.Category;
import com.stream.drakorindoawet.models.Channel;

import java.util.ArrayList;
import java.util.List;

public class CallbackDetailCategory {

    public String status = "";

    public int count_total = -1;

    public List<Channel> posts = new ArrayList<>();

    public Category category = null;

}
