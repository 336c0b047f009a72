/*
 * An empty activity; create-video opens it with categoryList as extra.
 */
package com.example.magicvideomaker.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
