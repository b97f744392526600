package com.microsoft.appcenter.analytics.ingestion.models;

import com.microsoft.appcenter.ingestion.models.LogWithProperties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PageLog extends LogWithProperties {
  @Override
  public String a() {
    // Type identifier written for every page log; it must stay "page" for this class.
    return "page";
  }

  public void a(String name){
    this.a = name;
  }

  @Override
  public void a(JSONObject object) throws JSONException {
    super.a(object);
    // getString throws JSONException when "name" is absent, so a page log without a name fails to
    // deserialize.
    a(object.getString("name"));
  }

  @Override
  public void a(JSONStringer writer) throws JSONException {
    super.a(writer);
    writer.key("name").value(b());
  }

  public String b() {
    return this.a;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    PageLog pageLog = (PageLog) o;

    // Null-safe name comparison; keep it in step with hashCode below.
    return a != null ? a.equals(pageLog.a) : pageLog.a == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (a != null ? a.hashCode() : 0);
    return result;
  }

  private String a;
}
