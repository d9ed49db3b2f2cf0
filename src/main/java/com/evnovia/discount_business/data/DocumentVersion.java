/*
 * Pairs a document code with a version number, set only through the constructor and exposing no
 * accessors.
 */
package com.evnovia.discount_business.data;

public class DocumentVersion {
   private String DocumentCode;
   private String VersionNumber;

   public DocumentVersion(String documentCode, String versionNumber) {
      this.DocumentCode = documentCode;
      this.VersionNumber = versionNumber;
   }
}
