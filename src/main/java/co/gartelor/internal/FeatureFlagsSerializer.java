/*
 * Hand-written kotlinx.serialization serializer for FeatureFlags, whose only field is the optional
 * boolean displayPayoutStructure. A static descriptor registers that field as element index 0.
 * deserialize reads it either in fixed order or by element index, then hands the value and a
 * presence mask to the FeatureFlags constructor. serialize writes it back only when it is true or
 * the format asks for defaults.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FeatureFlagsSerializer implements GeneratedSerializer {
    public static final FeatureFlagsSerializer instance = new FeatureFlagsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 1 must match the single addElement call below; marking the element
        // optional lets input leave the field out.
        descriptor = new PluginGeneratedSerialDescriptor("co.gartelor.sdk.linking.availability.FeatureFlags", instance, 1);
        descriptor.addElement("displayPayoutStructure", true);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean displayPayoutStructure;
        decoder.getClass();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Bit mask of the elements present in the input.
        int seenMask = 1;
        // In sequential mode the format promises every element in order, so index 0 is read
        // directly and the mask stays 1.
        if (compositeDecoder.decodeSequentially()) {
            displayPayoutStructure = compositeDecoder.decodeBooleanElement(descriptor, 0);
        } else {
            displayPayoutStructure = false;
            boolean decoding = true;
            // In indexed mode the mask starts empty, and a field absent from the input leaves the
            // value false and bit 0 clear; for example {} yields FeatureFlags(0, false).
            seenMask = 0;
            while (decoding) {
                int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
                if (elementIndex != CompositeDecoder.DECODE_DONE) {
                    if (elementIndex != 0) {
                        // Any index other than 0 means the input holds an element the descriptor
                        // does not declare, so decoding stops with an exception.
                        throw new UnknownFieldException(elementIndex);
                    }
                    displayPayoutStructure = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    seenMask |= 1;
                } else {
                    decoding = false;
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new FeatureFlags(seenMask, displayPayoutStructure);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FeatureFlags featureFlags = (FeatureFlags) obj;
        encoder.getClass();
        featureFlags.getClass();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // A false value is left out unless the format requests defaults, so with default Json
        // settings a false flag encodes as {}.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || featureFlags.displayPayoutStructure) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, featureFlags.displayPayoutStructure);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
