/*
 * A mutable bag of sync settings: name include and exclude lists, extras and several scalar
 * options, each exposed by a getter and setter. Several accessors use field names that differ from
 * their own, so the field a caller changes directly may not be the one its name suggests.
 */
package unnamed;

import java.util.ArrayList;

public class SyncOptions {
   public ArrayList<String> includedNames;
   public ArrayList<String> excludedNames;
   public int section;
   public long timestamp;
   public int priority;
   public SyncExtras extras;
   public String importedTopic;
   public boolean enabled;
   public int token;
   public int maxItems;
   public boolean shouldPauseSync;
   public int mode;

   /**
    * The lists and extras start non-null, so their getters return usable objects until a setter
    * passes null.
    */
   public SyncOptions() {
      this.includedNames = new ArrayList();
      this.excludedNames = new ArrayList();
      this.extras = new SyncExtras();
   }

   public int getMode() {
      return this.mode;
   }

   /**
    * getLevel and setLevel read and write the field token.
    */
   public int getLevel() {
      return this.token;
   }

   public SyncExtras getExtras() {
      return this.extras;
   }

   /**
    * The list setters and getters hand over the list object itself, so changes made through a
    * returned list show up here.
    */
   public ArrayList<String> getExcludedNames() {
      return this.excludedNames;
   }

   public ArrayList<String> getIncludedNames() {
      return this.includedNames;
   }

   public int getMaxItems() {
      return this.maxItems;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   /**
    * getTimeout and setTimeout use the field section.
    */
   public int getTimeout() {
      return this.section;
   }

   public int getPriority() {
      return this.priority;
   }

   /**
    * getLabel and setLabel use the field importedTopic.
    */
   public String getLabel() {
      return this.importedTopic;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * isPaused and setPaused use the field shouldPauseSync.
    */
   public boolean isPaused() {
      return this.shouldPauseSync;
   }

   public void setMode(int mode) {
      this.mode = mode;
   }

   public void setLevel(int level) {
      this.token = level;
   }

   public void setExcludedNames(ArrayList<String> excludedNames) {
      this.excludedNames = excludedNames;
   }

   public void setIncludedNames(ArrayList<String> includedNames) {
      this.includedNames = includedNames;
   }

   public void setMaxItems(int maxItems) {
      this.maxItems = maxItems;
   }

   public void setPaused(boolean paused) {
      this.shouldPauseSync = paused;
   }

   public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public void setTimeout(int timeout) {
      this.section = timeout;
   }

   public void setPriority(int priority) {
      this.priority = priority;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setLabel(String label) {
      this.importedTopic = label;
   }

   public void reserve(int value) {
   }
}
