/*
 * Empty marker class that exists only to carry the data-binding @BindingBuildInfo annotation.
 */
package com.daldalio.linkforparents;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
