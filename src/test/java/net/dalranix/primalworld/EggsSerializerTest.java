/*
 * Sends one recipe of each of five types through the same path the network uses and checks that it
 * comes back unchanged. Each JSON string is parsed, and the serializer named by its `type` builds
 * the recipe. That recipe is written to a buffer after its serializer's registry name, then read
 * back with the serializer looked up under that name. Both recipes are dumped field by field with
 * `FIELDS` and compared, and the buffer must be fully consumed, so the writer and reader have to
 * agree on every field and its order.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class EggsSerializerTest {
    // Writes out every field of a recipe, naming items by their registry name.
    private static final Gson FIELDS = new GsonBuilder()
            .registerTypeHierarchyAdapter(Item.class, (JsonSerializer<Item>) (item, type, context) -> new JsonPrimitive(ForgeRegistries.ITEMS.getKey(item).toString()))
            .registerTypeHierarchyAdapter(Fluid.class, (JsonSerializer<Fluid>) (fluid, type, context) -> new JsonPrimitive(ForgeRegistries.FLUIDS.getKey(fluid).toString()))
            .create();

    @Test
    @SuppressWarnings("unchecked")
    void everyKindOfRecipeComesBackEqualFromTheNetwork() {
        // Called only for the registries it sets up; the returned boot is not used.
        ModLauncher.boot();
        // The strings use single quotes and unquoted keys, which `JsonParser.parseString` accepts
        // because it parses leniently.
        for (String json : List.of(
                "{type:'primalworld:egg_machine',egg:{item:'minecraft:egg'},powder:{item:'primalworld:calcite_powder'},"
                        + "mold:{item:'primalworld:big_mold'},result:'primalworld:big_egg',processing_time:250}",
                "{type:'primalworld:infuser',syringe:{item:'primalworld:dna_syringe'},species:'Irritator',"
                        + "egg:{item:'primalworld:medium_egg'},result:'primalworld:irritator_egg'}",
                "{type:'primalworld:extractor',ingredient:{item:'primalworld:jurassic_rare'},"
                        + "result:'primalworld:jurassic_tissue',count:3}",
                "{type:'primalworld:paleo_table',input1:{item:'primalworld:mesozoic_fossil_rare'},input2:{item:'minecraft:brush'},"
                        + "result:{item:'primalworld:cretaceous_rare',count:2}}",
                "{type:'primalworld:fossil_cleaner',input:{item:'primalworld:fossil_block'},brush:{item:'minecraft:brush'},"
                        + "fluid:{fluid:'minecraft:water',amount:250},outputs:[{item:'primalworld:mesozoic_fossil_common',chance:0.6},"
                        + "{item:'primalworld:mesozoic_fossil_rare',chance:0.1}]}")) {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            // The `type` field selects the serializer that builds the recipe, under a fixed id
            // `primalworld:sent`.
            Recipe<?> sent = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(object.get("type").getAsString()))
                    .m_6729_(new ResourceLocation("primalworld", "sent"), object);

            // The server names the serializer the recipe reports and writes the recipe with it; the
            // client reads it with the serializer registered under that name.
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            buffer.m_130070_(ForgeRegistries.RECIPE_SERIALIZERS.getKey(sent.m_7707_()).toString());
            ((RecipeSerializer<Recipe<?>>) sent.m_7707_()).m_6178_(buffer, sent);
            // The id is passed alongside the buffer, so only the recipe's fields travel through
            // it.
            Recipe<?> received = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(buffer.m_130277_()))
                    .m_8005_(sent.m_6423_(), buffer);

            // Comparing the field dumps catches any field the network path drops, reorders into
            // the wrong field, or changes.
            assertEquals(FIELDS.toJson(sent), FIELDS.toJson(received));
            // Leftover bytes mean the reader took less than the writer wrote; the failure message
            // names the recipe JSON that caused it.
            assertEquals(0, buffer.readableBytes(), json);
        }
    }
}
