/*
 * Plain holder of one video id string, empty until set.
 */
package com.jalrabex.store.models;

public class YouTubeModel {
    public String youtube_id = "";
}
