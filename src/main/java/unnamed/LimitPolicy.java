/*
 * Toggles the LIMIT entry of PolicyParams between limit and threshold: the check drops a full
 * limit to threshold once the count reaches it, and applyLimit restores it.
 */
package unnamed;

public abstract class LimitPolicy extends BasePolicy {
   public final int limit;
   public final int threshold;

   public LimitPolicy(int limit, int threshold) {
      this.limit = limit;
      this.threshold = threshold;
   }

   @Override
   public synchronized void applyLimit(PolicyParams params) {
      super.applyLimit(params);
      if (params.getInt("LIMIT") <= this.threshold) {
         params.putInt("LIMIT", this.limit);
      }

   }

   @Override
   public synchronized boolean isLimitExceeded(PolicyParams params) {
      int count = params.getCount();
      int currentLimit = params.getIntOrDefault("LIMIT", this.limit);
      boolean result;
      if (currentLimit > count) {
         result = true;
      } else {
         result = false;
      }

      // E.g. limit 10, threshold 3, count 12: the check returns false and LIMIT becomes 3; the
      // next applyLimit sees 3 <= 3 and sets it back to 10.
      if (!result && currentLimit >= this.limit) {
         params.putInt("LIMIT", this.threshold);
      }

      return result;
   }
}
