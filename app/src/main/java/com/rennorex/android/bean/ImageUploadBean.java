/*
 * Adds no members, so it carries only what BaseRespBean supplies.
 */
package com.rennorex.android.bean;

public class ImageUploadBean extends BaseRespBean {
}
