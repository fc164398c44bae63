/*
 * Holds a parsed category-list response; CategoryListFragment treats any status other than "ok" as
 * failure.
 */
package com.stream.drakorindoawet.callbacks;

import com.stream.drakorindoawet.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CallbackCategories {

    public String status = "";

    public int count_total = -1;

    public List<Category> categories = new ArrayList<>();

}
