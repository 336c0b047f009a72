package com.example.magicvideomaker.pojo;

/** A video template of the server's list. */
public class ModelVideoList {
}
