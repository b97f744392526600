/*
 * A log entry of type "page" that adds one page name to the properties it inherits. read and write
 * call the parent first and then handle the extra "name" key, so the JSON holds the inherited
 * fields plus the name. equals and hashCode likewise combine the parent's result with the name.
 */
package com.microsoft.appcenter.analytics.ingestion.models;

import com.microsoft.appcenter.ingestion.models.LogWithProperties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PageLog extends LogWithProperties {
  @Override
  public String getType() {
    return "page";
  }

  public void setName(String name){
    this.a = name;
  }

  @Override
  public void read(JSONObject object) throws JSONException {
    super.read(object);
    // getString throws JSONException when "name" is absent, so a page entry without a name fails
    // to read.
    setName(object.getString("name"));
  }

  @Override
  public void write(JSONStringer writer) throws JSONException {
    super.write(writer);
    writer.key("name").value(getName());
  }

  public String getName() {
    return this.a;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    PageLog pageLog = (PageLog) o;

    // The names are compared null-safely, so two entries with null names are equal when the
    // parent's equals also holds.
    return a != null ? a.equals(pageLog.a) : pageLog.a == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This uses the usual 31-multiplier combination; a null name adds 0.
    result = 31 * result + (a != null ? a.hashCode() : 0);
    return result;
  }

  private String a;
}
