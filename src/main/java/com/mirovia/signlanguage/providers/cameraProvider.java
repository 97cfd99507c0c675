package com.mirovia.signlanguage.providers;

import androidx.core.content.FileProvider;

/**
 * FileProvider的子类
 */
public class cameraProvider extends FileProvider{}
