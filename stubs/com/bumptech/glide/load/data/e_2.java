// Stand-in for Glide's LocalUriFetcher base.
package com.bumptech.glide.load.data;

public class e_2 implements DataFetcher<Object> {
}
