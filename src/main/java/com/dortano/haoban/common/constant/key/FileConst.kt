package com.dortano.haoban.common.constant.key

import android.os.Environment
import com.dortano.haoban.common.arms.modules.getHBApp
import java.io.File

/**
 * 各种文件路径的常量
 *
 * @property SYS_ROOT_DIR [File]? 系统外部数据根目录
 * @property SYS_PIC_DIR [File]? 系统外部图片目录
 * @property HB_ROOT_DIR [File] 好班根目录
 * @property PIC_DIR [File] 好班图片目录
 * @property HB_CACHE_DIR [File]? 好班缓存目录
 * @property HB_IMAGES_CACHE_DIR [File] 好班图片缓存目录
 * @property SHARE_PIC_DIR [File] 分享图片目录
 */
val SYS_ROOT_DIR: File? = Environment.getExternalStorageDirectory()
/**
 * Top-level values are set once, when this file's class is first loaded, so getHBApp() must
 * already work by the first read of any of them.
 */
val SYS_PIC_DIR: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
val HB_ROOT_DIR = File(SYS_ROOT_DIR, "HaoBan")
val PIC_DIR = File(HB_ROOT_DIR, "Pictures")
/**
 * External cache dir can be null; the internal cache dir is used then.
 */
val HB_CACHE_DIR: File? = getHBApp().getExternalCacheDir() ?: getHBApp().getCacheDir()
val HB_IMAGES_CACHE_DIR = File(HB_CACHE_DIR, "images")
/**
 * Kept under the shared public Pictures dir, not under HB_ROOT_DIR.
 */
val SHARE_PIC_DIR = File(SYS_PIC_DIR, "HaoBanShare")
