// Stand-in for Glide's CenterCrop transformation.
package com.bumptech.glide.load.resource.bitmap;

/**
 * This holds no crop logic, while Glide's CenterCrop crops the bitmap itself.
 */
public class CenterCrop {
}
