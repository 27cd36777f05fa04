package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SingleArgumentFunctionTest {
    @Test
    public void frameWithOneOperandFromTheFactoryIsReadAndDescribed() {
        Frame2 frame = new ReplaceableDescriptor(new DescriptorType(1), null,
                ValueArray.ofOne(new Argument(3, new TypeInfo(1))));

        assertTrue(SingleArgumentFunction.INSTANCE.isCompatible(frame));
        assertEquals("v3", SingleArgumentFunction.INSTANCE.argString(frame));
    }
}
