/*
 * Descriptor with a null name; withType and withValues each build a new instance that swaps in one
 * part and reuses this one's context and other part, leaving this instance's fields as they are.
 */
package unnamed;

public final class ReplaceableDescriptor extends BaseDescriptor {
   public ReplaceableDescriptor(DescriptorType type, ClassContext context, ValueArray values) {
      super(type, context, values);
   }

   @Override
   public String getName() {
      return null;
   }

   @Override  // BaseDescriptor
   public Frame2 withType(DescriptorType type) {
      return new ReplaceableDescriptor(type, this.getContext(), this.getValues());
   }

   @Override  // BaseDescriptor
   public Frame2 withValues(ValueArray values) {
      return new ReplaceableDescriptor(this.getType(), this.getContext(), values);
   }
}
