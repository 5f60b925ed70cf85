/*
 * Tests the local resource store. TiResourceManager creates and reads the JSON configs under
 * ResourcePaths, the beans' download calls mark entries in those files, and the TiUtils helpers
 * read, write and unzip files. All files live in the Robolectric app's files directory, and the
 * tests write the configs they read themselves. The file closes with a check of
 * TiRotation.fromValue.
 */
package cn.lanratra.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import cn.lanratra.sdk.ResourcePaths;
import cn.lanratra.sdk.TiSDK;
import cn.lanratra.sdk.bean.TiGift;
import cn.lanratra.sdk.bean.TiGreenScreen;
import cn.lanratra.sdk.bean.TiInteraction;
import cn.lanratra.sdk.bean.TiMakeup;
import cn.lanratra.sdk.bean.TiMakeupConfig;
import cn.lanratra.sdk.bean.TiMaskConfig;
import cn.lanratra.sdk.bean.TiPortrait;
import cn.lanratra.sdk.bean.TiRotation;
import cn.lanratra.sdk.bean.TiSticker;
import cn.lanratra.sdk.bean.TiWatermark;
import cn.lanratra.sdk.bean.TiWatermarkConfig;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TiResourceManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * writeFileText with append false replaces the file's text, and the assert fails the test if
     * the write reports failure.
     */
    private static void write(String path, String text) {
        assertTrue(TiUtils.writeFileText(new File(path), text, false));
    }

    @Test
    public void configsArePresentWhenCopyAssetsReturnsAndExistingFilesStay() {
        // The gifts config is written before copyAssets, and the last assert shows that copyAssets
        // keeps a file that already exists.
        write(ResourcePaths.getGiftsJsonPath(context), "{\"gifts\":[{\"name\":\"cake\"}]}");
        TiResourceManager.copyAssets(context);
        assertTrue(new File(ResourcePaths.getModelPath(context)).isDirectory());
        // After copyAssets returns, every config can be read at once, and each one not written
        // beforehand starts with an empty list.
        assertEquals(0, TiResourceManager.getStickerConfig(context).getStickers().size());
        assertEquals(0, TiResourceManager.getInteractionConfig(context).getInteractions().size());
        assertEquals(0, TiResourceManager.getMaskConfig(context).getMasks().size());
        assertEquals(0, TiResourceManager.getWatermarkConfig(context).getWatermarks().size());
        assertEquals(0, TiResourceManager.getGreenScreenConfig(context).getGreenScreens().size());
        assertEquals(0, TiResourceManager.getMakeupConfig(context).getMakeups().size());
        assertEquals(0, TiResourceManager.getPortraitConfig(context).getPortraits().size());
        assertEquals("cake", TiResourceManager.getGiftConfig(context).getGifts().get(0).getName());
    }

    @Test
    public void stickersListAfterTheStart() {
        TiSDK.initOffline("k", context);
        // A fresh offline start leaves the sticker list empty.
        assertEquals(0, TiSticker.getAllStickers(context).size());
    }

    @Test
    public void downloadsMarkTheStoredEntry() {
        // Stickers are stored in the order cat, dog, so the download of dog must mark index 1 and
        // leave cat at index 0 unmarked.
        write(ResourcePaths.getStickersJsonPath(context), "{\"stickers\":[{\"name\":\"cat\"},{\"name\":\"dog\"}]}");
        write(ResourcePaths.getGiftsJsonPath(context), "{\"gifts\":[{\"name\":\"cake\"}]}");
        write(ResourcePaths.getInteractionsJsonPath(context), "{\"interactions\":[{\"name\":\"wave\"}]}");
        write(ResourcePaths.getGreenScreensJsonPath(context), "{\"greenScreens\":[{\"name\":\"beach\"}]}");
        write(ResourcePaths.getPortraitsJsonPath(context), "{\"portraits\":[{\"name\":\"blur\"}]}");

        // Each download call finds the stored entry with the same name and sets its downloaded
        // flag in the file. The bean's own false flag does not matter.
        new TiSticker("dog", "dog", "", false).stickerDownload(context);
        new TiGift("cake", "cake", "", false).giftDownload(context);
        new TiInteraction("wave", "wave", "", false, "").interactionDownload(context);
        new TiGreenScreen("beach", "", false).greenScreenDownload(context);
        new TiPortrait("blur", "blur", "", false).portraitDownload(context);

        assertFalse(TiSticker.getAllStickers(context).get(0).isDownloaded());
        assertTrue(TiSticker.getAllStickers(context).get(1).isDownloaded());
        assertTrue(TiGift.getAllGifts(context).get(0).isDownloaded());
        assertTrue(TiInteraction.getAllInteractions(context).get(0).isDownloaded());
        assertTrue(TiGreenScreen.getAllTiGreenScreens(context).get(0).isDownloaded());
        assertTrue(TiPortrait.getAllPortraits(context).get(0).isDownloaded());
        try {
            // A name with no stored entry ends in a NullPointerException rather than being
            // skipped.
            new TiSticker("bird", "bird", "", false).stickerDownload(context);
            fail("an unknown name has no stored entry");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void otherConfigsKeepWhatTheyRead() {
        Gson gson = new Gson();
        // The JSON is exactly what Gson writes for TiMaskConfig, so saving and reading it back
        // must give the same text, field order included.
        String masks = "{\"masks\":[{\"name\":\"fox\",\"dir\":\"fox\",\"thumb\":\"fox.png\",\"downloaded\":true},"
                + "{\"name\":\"cat\",\"dir\":\"cat\",\"thumb\":\"cat.png\",\"downloaded\":false}]}";
        TiMaskConfig maskConfig = gson.fromJson(masks, TiMaskConfig.class);
        TiResourceManager.saveMaskConfig(context, maskConfig);
        maskConfig = TiResourceManager.getMaskConfig(context);
        assertEquals(masks, gson.toJson(maskConfig));
        assertEquals("cat", maskConfig.findMask("cat").getName());
        // findMask returns null for a name that is not in the list.
        assertNull(maskConfig.findMask("owl"));

        TiMakeupConfig makeupConfig = gson.fromJson("{\"makeups\":[]}", TiMakeupConfig.class);
        makeupConfig.addItem(gson.fromJson("{\"name\":\"rose\"}", TiMakeup.class));
        TiResourceManager.saveMakeupConfig(context, makeupConfig);
        assertEquals("rose", TiResourceManager.getMakeupConfig(context).findMakeup("rose").getName());

        TiWatermarkConfig watermarkConfig = new TiWatermarkConfig();
        watermarkConfig.addItem(gson.fromJson("{\"name\":\"logo\"}", TiWatermark.class));
        // setWatermarks replaces the list, so only the logo added after it is saved: 1 entry, not
        // 2.
        watermarkConfig.setWatermarks(new ArrayList<>());
        watermarkConfig.addItem(gson.fromJson("{\"name\":\"logo\"}", TiWatermark.class));
        TiResourceManager.saveWatermarkConfig(context, watermarkConfig);
        assertEquals(1, TiResourceManager.getWatermarkConfig(context).getWatermarks().size());
    }

    @Test
    public void readAndWriteFileText() {
        File file = new File(context.getFilesDir(), "a/b/text.txt");
        // The folders a/b do not exist yet, and writeFileText creates them.
        assertTrue(TiUtils.writeFileText(file, "one\ntwo\n", false));
        // readFileText joins lines with "\r\n" and drops the final line break: "one\ntwo\n" comes
        // back as "one\r\ntwo".
        assertEquals("one\r\ntwo", TiUtils.readFileText(file, "utf-8"));
        // createFile reports true for a file that already exists.
        assertTrue(TiUtils.createFile(file));
        // A missing file reads as null, not as an empty string.
        assertNull(TiUtils.readFileText(new File(context.getFilesDir(), "missing.txt"), "utf-8"));
    }

    /**
     * Each entry's content is its own name, so an extracted file read back must equal its path
     * inside the archive.
     */
    private static byte[] zip(String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void unzipExtractsAndRefusesAnEntryOutsideTheTarget() throws IOException {
        File target = new File(context.getFilesDir(), "out");
        TiUtils.unzip(new ByteArrayInputStream(zip("dir/inner.txt")), target);
        // A null charset is accepted by readFileText, and the folder dir is created for the nested
        // entry.
        assertEquals("dir/inner.txt", TiUtils.readFileText(new File(target, "dir/inner.txt"), null));
        try {
            // "../out2/evil.txt" resolves outside target, so unzip throws IOException, and the
            // next assert shows nothing was written there.
            TiUtils.unzip(new ByteArrayInputStream(zip("../out2/evil.txt")), target);
            fail("an entry that climbs out of the target is refused");
        } catch (IOException expected) {
        }
        assertFalse(new File(context.getFilesDir(), "out2/evil.txt").exists());

        // from a file: the archive is no longer open when unzip returns
        File archive = new File(context.getFilesDir(), "archive.zip");
        Files.write(archive.toPath(), zip("file.txt"));
        TiUtils.unzip(archive, target);
        assertEquals("file.txt", TiUtils.readFileText(new File(target, "file.txt"), null));
        // /proc/self/fd on Linux holds one link per open descriptor. No link resolving to the
        // archive means unzip(File) closed it.
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(archive.getCanonicalPath(), descriptor.getCanonicalPath());
        }
    }

    @Test
    public void rotationFromValue() {
        assertEquals(TiRotation.CLOCKWISE_ROTATION_90, TiRotation.fromValue(90));
        // 45 does not come back as a rotation of its own: fromValue gives CLOCKWISE_ROTATION_270
        // for it.
        assertEquals(TiRotation.CLOCKWISE_ROTATION_270, TiRotation.fromValue(45));
    }
}
