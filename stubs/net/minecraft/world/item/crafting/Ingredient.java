// Stand-in for Minecraft's Ingredient: a list of items, from JSON ({"item": id} or an array of them) or the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList());
    }

    public static Ingredient m_43917_(JsonElement json) {
        if (json == null) throw new JsonSyntaxException("Item cannot be null");
        JsonArray array = new JsonArray();
        // An empty array gives an empty ingredient here; Minecraft throws for it, and also accepts
        // tag entries, which fail here.
        if (json.isJsonArray()) array.addAll(json.getAsJsonArray());
        else array.add(json);
        List<Item> items = new ArrayList<>();
        for (JsonElement e : array) {
            String id = GsonHelper.m_13906_(e.getAsJsonObject(), "item");
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            items.add(item);
        }
        return new Ingredient(items);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<Item> items = new ArrayList<>();
        for (int n = buffer.m_130242_(); n > 0; n--) items.add(buffer.m_130267_().m_41720_());
        return new Ingredient(items);
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.size());
        items.forEach(item -> buffer.m_130055_(new ItemStack(item)));
    }

    public List<ItemStack> getItems() { return items.stream().map(ItemStack::new).toList(); }

    /**
     * An empty ingredient matches nothing here; Minecraft's matches only the empty stack.
     */
    @Override
    public boolean test(ItemStack stack) { return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_()); }
}
