package unnamed;

import androidx.annotation.NonNull;

/**
 * Copies capture options from an {@link ImageCaptureSettings} into a
 * {@link CaptureSettings.Builder}.
 */
public final class ImageCaptureOptionUpdater extends BaseOptionUpdater {
    @NonNull
    public final OptionsConverter optionsConverter;
    /**
     * A shared instance using a default OptionsConverter.
     */
    public static final ImageCaptureOptionUpdater DEFAULT_INSTANCE =
            new ImageCaptureOptionUpdater(new OptionsConverter());

    /**
     * Creates a new instance.
     */
    public ImageCaptureOptionUpdater(@NonNull OptionsConverter optionsConverter) {
        this.optionsConverter = optionsConverter;
    }

    /**
     * Copies options from an instance of a {@link ImageCaptureSettings} to an instance of a
     * {@link CaptureSettings.Builder}.
     *
     * @param configToWrite The config, which must be an {@link ImageCaptureSettings}.
     * @param builderToUpdate The options builder to update.
     */
    @Override
    public void applyConfig(@NonNull UseCaseSettings<?> configToWrite,
            @NonNull CaptureSettings.Builder builderToUpdate) {
        // Base options are applied first. The type check runs after super, so a config of the
        // wrong type has already updated the builder when the exception is thrown.
        super.applyConfig(configToWrite, builderToUpdate);

        if (!(configToWrite instanceof ImageCaptureSettings)) {
            throw new IllegalArgumentException(
                    "config is not ImageCaptureConfig");
        }
        ImageCaptureSettings config = (ImageCaptureSettings) configToWrite;
        RequestOptions.Builder optionsBuilder = new RequestOptions.Builder();
        // Without capture options, an empty RequestOptions is still added to the builder.
        if (config.hasCaptureOptions()) {
            optionsConverter.convert(config.getCaptureOptions(),
                    optionsBuilder);
        }

        // Adds the new merged-in options
        builderToUpdate.addOptions(optionsBuilder.build());
    }
}
