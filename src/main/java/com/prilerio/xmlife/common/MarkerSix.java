package com.prilerio.xmlife.common;

/**
 * 标记接口
 */
public interface MarkerSix{
}
