/*
 * Stand-in for pickerview's OnTimeSelectListener (the code names it by its shrunk name h_2):
 * a(date) receives the date picked.
 */
package com.bigkoo.pickerview;

import java.util.Date;

public interface h_2 {

    void a(Date date);
}
