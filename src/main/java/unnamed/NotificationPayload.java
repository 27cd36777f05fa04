/*
 * Plain holder for one notification's text fields, icon and link URLs, and timestamp.
 */
package unnamed;

public class NotificationPayload {
   public String category; 
   public String title; 
   public String description; 
   public String subtitle; 
   public String iconUrl; 
   public String url; 
   public long timestamp;
}
