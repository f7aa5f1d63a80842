// Stand-in for QQ Connect's UiError (not rebuilt): the stand-in never fails, so it carries nothing.
package com.tencent.tauth;

public class UiError {
}
