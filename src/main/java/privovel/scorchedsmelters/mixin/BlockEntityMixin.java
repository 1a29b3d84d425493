/*
 * Carries furnace heat over into item data components and back. When a block entity collects its
 * implicit components, positive heat is stored under SCORCHED_HEAT. When components are applied,
 * the heat is restored and the furnace is marked so that its next server tick sends a sync.
 */
package privovel.scorchedsmelters.mixin;

import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import privovel.scorchedsmelters.ModComponents;
import privovel.scorchedsmelters.ScorchedHeatHolder;

@Mixin(BlockEntity.class)
public abstract class BlockEntityMixin {
	@Inject(method = "collectImplicitComponents", at = @At("TAIL"))
	private void scorchedsmelters$collectHeatComponent(DataComponentMap.Builder components, CallbackInfo ci) {
		// Zero heat writes nothing, so cold furnaces produce no heat component.
		if (this instanceof ScorchedHeatHolder heatHolder && heatHolder.scorchedsmelters$getHeatTicks() > 0) {
			components.set(ModComponents.SCORCHED_HEAT, heatHolder.scorchedsmelters$getHeatTicks());
		}
	}

	@Inject(method = "applyImplicitComponents", at = @At("TAIL"))
	private void scorchedsmelters$applyHeatComponent(DataComponentGetter components, CallbackInfo ci) {
		if (this instanceof ScorchedHeatHolder heatHolder) {
			// A missing component resets heat to 0. markLoaded then makes the next server tick
			// send the restored value to clients.
			heatHolder.scorchedsmelters$setHeatTicks(components.getOrDefault(ModComponents.SCORCHED_HEAT, 0));
			heatHolder.scorchedsmelters$markLoaded();
		}
	}
}
