package com.briviza.fodm.migration.job.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * Allows to build INSERT queries in an automatic way
 */
public class DynamicJDBCQuery {
  /** Connection **/
  private Connection                 connection;
  /** TableName **/
  private String                     tableName;
  /** select query's where clause. **/
  private String                     whereClause;
  /** Prepared INSERT statement. **/
  private PreparedStatement          statement;
  /** Upper-cased column name to column index and SQL type. **/
  private Map<String, Tuple>         columnMappings;

  /**
   * Constructor
   * 
   * @param connection : connection
   * @param tableName : table name
   * @throws SQLException SQL exception.
   */
  public DynamicJDBCQuery(final Connection connection, final String tableName) throws SQLException {
    this.connection = connection;
    this.tableName = tableName;

    // Preparing the INSERT also fills columnMappings, so setParameter and setNull work only once
    // the constructor has returned. whereClause is still null here, so the column probe reads the
    // whole table, capped at one row.
    this.statement = createQuery();
  }

  /**
   * @param whereClause the whereClause to set
   * @throws SQLException SQL Exception
   */
  public void setWhereClause(final String whereClause) throws SQLException {
    this.whereClause = whereClause;

    // An empty clause leaves the parameters unset. Any other clause copies the first matching row
    // into the INSERT parameters.
    if (!"".equals(whereClause)) {
      getColumnsValues();
    }
  }

  /**
   * Reads column names and types from the metadata of a one-row SELECT and returns the names in
   * metadata order. For columns ID and NAME it returns "ID,NAME".
   */
  private String getColumnsDefinition() throws SQLException {
    final StringBuilder sb = new StringBuilder("");
    this.columnMappings = new HashMap<String, Tuple>();

    final Statement stmt = this.connection.createStatement();
    try {
      // Only the metadata is needed, so at most one row is fetched.
      stmt.setMaxRows(1);
      final ResultSet rs = stmt.executeQuery(new StringBuilder("SELECT * FROM ").append(this.tableName).append(" ").append(this.whereClause != null ? this.whereClause : "").toString());
      final ResultSetMetaData metadata = rs.getMetaData();


      for (int i = 1; i <= metadata.getColumnCount(); i++) {

        final Tuple tuple = new Tuple();
        tuple.index = i;
        tuple.type = metadata.getColumnType(i);
        // Keys are upper-cased so lookups by name ignore case. Two columns that differ only in case
        // would share one entry.
        this.columnMappings.put(metadata.getColumnName(i).toUpperCase(), tuple);

        if (i != 1) {
          sb.append(",");
        }
        sb.append(metadata.getColumnName(i));
      }

      rs.close();
    } finally {
      stmt.close();
    }
    return sb.toString();
  }

  /**
   * The column list follows HashMap order, not table order. That is harmless because each value is
   * bound by name through setParameter.
   */
  private  void getColumnsValues() throws SQLException  {

    final StringBuilder fields = new StringBuilder("");
    for (final String field : this.columnMappings.keySet()) {
      if (!"".equals(fields.toString())) {
        fields.append(",");
      }
      fields.append(field);
    }

    // Executing query
    final Statement stmt = this.connection.createStatement();
    try {
      stmt.setMaxRows(1);
      final ResultSet rs = stmt.executeQuery(new StringBuilder("SELECT ").append(fields.toString()).append(" FROM ").append(this.tableName).append(" ").append(this.whereClause).toString());

      // When no row matches, the parameters keep whatever was bound before.
      if (rs.next()) {
        final ResultSetMetaData metadata = rs.getMetaData();
        for (int i = 1; i <= metadata.getColumnCount(); i++) {
          setParameter(metadata.getColumnName(i).toUpperCase(), rs.getObject(i));
        }
      }

      rs.close();
    } finally {
      stmt.close();
    }
  }

  /**
   * @param name : parameter name
   * @param value : parameter value
   * @throws SQLException SQL exception.
   */
  public void setParameter(final String name, final Object value) throws SQLException {
    // A null value is bound as a typed SQL NULL using the recorded column type.
    if (value == null) {
      setNull(name);
    } else {
      final Tuple tuple = this.columnMappings.get(name.toUpperCase());

      // An unknown column name throws UnsupportedOperationException, not SQLException.
      if (tuple == null) {
        throw new UnsupportedOperationException(new StringBuilder("Parameter '").append(name).append("' does not exist !").toString());
      }

      // VARCHAR values are cast to String, so a non-String value throws ClassCastException.
      if (tuple.type == Types.VARCHAR) {
        if ("".equals(value)) {
          this.statement.setString(tuple.index, "");
        } else {
          this.statement.setString(tuple.index, (String) value);
        }
      } else {
        this.statement.setObject(tuple.index, value);
      }
    }
  }

  /**
   * @param name parameter name
   * @throws SQLException SQL exception.
   */
  public void setNull(final String name) throws SQLException {
    final Tuple tuple = this.columnMappings.get(name.toUpperCase());

    if (tuple != null) {
      this.statement.setNull(tuple.index, tuple.type);
    } else {
      throw new UnsupportedOperationException(new StringBuilder("Parameter '").append(name).append("' does not exist !").toString());
    }
  }

  /**
   * @return true if the first result is a result set
   * @throws SQLException SQL exception.
   */
  public boolean execute() throws SQLException  {
    // For an INSERT this returns false, since the first result is an update count.
    return this.statement.execute();
  }

  /**
   * @throws SQLException SQL exception.
   */
  public void close() throws SQLException  {
    // Only the prepared statement is closed. The connection belongs to the caller.
    this.statement.close();
  }

  /**
   * Builds the INSERT statement with one placeholder per column.
   * @return PreparedStatement
   * @throws SQLException SQL exception.
   */
  private PreparedStatement createQuery() throws SQLException  {
    final StringBuilder query = new StringBuilder("");

    query.append(new StringBuilder("INSERT INTO ").append(this.tableName).toString());

    query.append(" (");
    query.append(getColumnsDefinition());
    query.append(")");
    query.append(" VALUES (");
    // Adds one placeholder per recorded column, so placeholder i matches Tuple.index i. Three
    // columns give "INSERT INTO T (A,B,C) VALUES (?,?,?)".
    for (int i = 0; i < this.columnMappings.size(); i++) {
      if (i != 0) {
        query.append(",");
      }
      query.append("?");
    }
    query.append(")");

    return this.connection.prepareStatement(query.toString());
  }

}
