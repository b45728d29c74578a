/*
 * Holds one column's 1-based statement index and java.sql.Types code, used when binding INSERT
 * parameters.
 */
package com.briviza.fodm.migration.job.dao;

class Tuple {
   int index;
   int type;
}
