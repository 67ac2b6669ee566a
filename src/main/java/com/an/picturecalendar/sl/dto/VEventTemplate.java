package com.an.picturecalendar.sl.dto;

import java.io.Serializable;

/**
 * The texts and picture that the template picker copies into a new event.
 */
public class VEventTemplate implements Serializable {

  private final String header;
  private final String location;
  private final String description;
  private final String associator;

  public VEventTemplate(String header, String location, String description, String associator) {
    this.header = header;
    this.location = location;
    this.description = description;
    this.associator = associator;
  }

  public String getHeader() {
    return header;
  }

  public String getLocation() {
    return location;
  }

  public String getDescription() {
    return description;
  }

  public String getAssociator() {
    return associator;
  }
}
