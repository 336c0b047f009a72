/*
 * Gson fills the private fields by JSON key, since there are no setters; the getters hand back the
 * held lists themselves, and any key missing from the reply stays null.
 */
package com.example.magicvideomaker.pojo;

import java.util.ArrayList;

/** The video server's answer: {"data": {"templatesList": [...], "categoriesList": [...]}}. */
public class ModelVideoListData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private ArrayList<ModelVideoList> templatesList;
        private ArrayList<VideoCategoryData> categoriesList;

        public ArrayList<ModelVideoList> getTemplatesList() {
            return templatesList;
        }

        public ArrayList<VideoCategoryData> getCategoriesList() {
            return categoriesList;
        }
    }
}
