/*
 * Keeps a shared list of location items, a list of recent items and one selected item, reached
 * through the static instance. Selection, distance and zoom updates loop only over locations, so
 * items that are only in recentLocations are never changed by them.
 */
package unnamed;

import com.tencent.wework.msg.api.LocationDataItem;

import java.util.ArrayList;

public class LocationDataStore {
   
   public ArrayList<LocationDataItem> locations;
   public ArrayList<LocationDataItem> recentLocations;
   public LocationDataItem selectedLocation;
   
   /**
    * Created eagerly when the class loads, and getInstance returns this object. The public
    * constructor still allows separate stores that do not share state with it.
    */
   public static  LocationDataStore instance = new LocationDataStore();
      
   public static  LocationDataStore getInstance(){
      return instance;
   }
   
   public LocationDataStore(){
      this.locations = new ArrayList<LocationDataItem>();
      this.recentLocations = new ArrayList<LocationDataItem>();
      this.selectedLocation = null;
   }
   
   
   public LocationDataItem getSelectedLocation() {
      return selectedLocation;
   }
   
   
   public ArrayList<LocationDataItem> getLocations() {
      return locations;
   }
   
   
   public ArrayList<LocationDataItem> getRecentLocations() {
      return recentLocations;
   }
   
   
   /**
    * Unmarks every item in locations but leaves selectedLocation set.
    */
   public void clearSelection(){

	   for (LocationDataItem item : this.locations) {
		 item.setSelected(false);
	  }      		   	   
   }

   
   public void selectLocation(LocationDataItem loc) {
	   
	  // Clearing all flags first leaves at most one flagged item in locations. loc itself does not
	  // have to be in that list.
	  for (LocationDataItem item : this.locations) {
		  item.setSelected(false);
	  }      

      this.selectedLocation = loc;
      selectedLocation.setSelected(true);
   }
   
   
   public void updateDistances(double dist) {
	  for (LocationDataItem item : this.locations)  {
	      // Every item gets the same distance value.
	      item.setDistance(dist);
	  }      
   }

   /** Every listed place is shown at the map's zoom level from now on. */
   public void updateZoomLevel(int zoomLevel) {
	  for (LocationDataItem item : this.locations)  {
	      item.setZoom(zoomLevel);
	  }
   }
}
