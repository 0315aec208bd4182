/*
 * An empty base class with only a no-argument constructor; it holds no state.
 */
package com.ch7.bbtvlibrary.dao;

public class BaseDao {
  public BaseDao () {
  }
}
