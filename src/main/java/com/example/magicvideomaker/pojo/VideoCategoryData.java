package com.example.magicvideomaker.pojo;

import java.io.Serializable;

/** A category of the server's list; Serializable, since the list travels in intent extras. */
public class VideoCategoryData implements Serializable {
}
