/*
 * Tracks Activities through weak references and coroutine Jobs by string key, so that screens
 * which have been collected or are finishing can be dropped and their work cancelled. Registering
 * an Activity stores it under an identifier and launches a delayed check on an IO-dispatched
 * supervisor scope. That check's Job is kept in the job map under "cleanup_" plus the identifier.
 * After 30 seconds the check unregisters the entry if the referent is gone, finishing, destroyed
 * or throws. forceCleanup sweeps every entry for collected referents and runs when an observed
 * lifecycle reaches onDestroy; the sweep and the delayed check both lock on this object.
 */
package com.belrelia.paykit.ui.utils

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MemoryOptimizer : DefaultLifecycleObserver {
    
    private const val TAG = "MemoryOptimizer"
    
    /**
     * Weak values let the garbage collector reclaim a registered Activity. With the default
     * identifier, two instances of one class share a single slot, and the later one overwrites the
     * earlier.
     */
    private val activityReferences = ConcurrentHashMap<String, WeakReference<Activity>>()
    private val activeJobs = ConcurrentHashMap<String, Job>()
    /**
     * SupervisorJob keeps one failing delayed check from cancelling the scope and its other
     * pending checks.
     */
    private val cleanupScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    /**
     * Registra uma referência de Activity para monitoramento
     */
    fun registerActivity(activity: Activity, identifier: String = activity.javaClass.simpleName) {
        Log.d(TAG, "Registrando Activity: $identifier")
        // Replaces any earlier reference under the same identifier. Each call also launches a new
        // 30-second check.
        activityReferences[identifier] = WeakReference(activity)
        
        // Agenda verificação de referências mortas
        scheduleCleanup(identifier)
    }
    
    /**
     * Remove referência de Activity
     */
    fun unregisterActivity(identifier: String) {
        Log.d(TAG, "Removendo Activity: $identifier")
        activityReferences.remove(identifier)
        
        // Cancela job se existir
        cancelJob(identifier)
    }
    
    /**
     * Registra um Job para ser monitorado
     */
    fun registerJob(identifier: String, job: Job) {
        Log.d(TAG, "Registrando Job: $identifier")
        activeJobs[identifier] = job
    }
    
    /**
     * Cancela um Job específico
     */
    fun cancelJob(identifier: String) {
        // The entry is removed whether or not the job is still running; cancel is only called on a
        // job that is still active.
        activeJobs.remove(identifier)?.let { job ->
            if (job.isActive) {
                Log.d(TAG, "Cancelando Job: $identifier")
                job.cancel()
            }
        }
    }
    
    /**
     * Cancela todos os Jobs ativos
     */
    fun cancelAllJobs() {
        Log.d(TAG, "Cancelando todos os Jobs ativos")
        activeJobs.values.forEach { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        // Clearing after the loop also drops jobs that had already completed.
        activeJobs.clear()
    }
    
    /**
     * Remove referências de Activities mortas
     */
    fun forceCleanup() {
        try {
            Log.d(TAG, "Executando limpeza forçada")
            
            // Keys are gathered in a first pass and removed in a second, which keeps the scan
            // apart from the removals.
            val deadReferences = mutableListOf<String>()
            
            synchronized(this) {
                try {
                    activityReferences.forEach { (key, weakRef) ->
                        try {
                            // get() returns null once the Activity has been garbage collected.
                            if (weakRef.get() == null) {
                                deadReferences.add(key)
                            }
                        } catch (e: Exception) {
                            Log.w(TAG, "Erro ao verificar referência $key: ${e.message}")
                            // A key whose check throws is counted as dead and removed like a
                            // collected one.
                            deadReferences.add(key)
                        }
                    }
                    
                    deadReferences.forEach { key ->
                        try {
                            activityReferences.remove(key)
                            // Cancels a job registered under the bare key. The delayed checks are
                            // stored under the "cleanup_" prefix instead.
                            cancelJob(key)
                        } catch (e: Exception) {
                            Log.w(TAG, "Erro ao remover referência $key: ${e.message}")
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Erro durante iteração de limpeza: ${e.message}")
                }
            }
            
            // The count includes keys whose removal threw.
            Log.d(TAG, "Removidas ${deadReferences.size} referências mortas")
        } catch (e: Exception) {
            Log.e(TAG, "Erro crítico na limpeza forçada: ${e.message}")
        }
    }
    
    /**
     * Agenda limpeza automática para uma Activity específica
     */
    private fun scheduleCleanup(identifier: String) {
        try {
            // launch returns at once; the check itself runs later on the IO dispatcher.
            val cleanupJob = cleanupScope.launch {
                try {
                    // 30000 ms, so an Activity registered at t=0 is first checked at t=30 s.
                    delay(30000) // 30 segundos
                    
                    // Uses the same lock as forceCleanup, so a sweep and this check never
                    // interleave. Nothing inside the block suspends.
                    synchronized(this@MemoryOptimizer) {
                        val weakRef = activityReferences[identifier]
                        val activity = weakRef?.get()
                        
                        if (activity == null) {
                            Log.d(TAG, "Referência morta detectada: $identifier")
                            unregisterActivity(identifier)
                        } else {
                            // Verifica se a Activity ainda está ativa de forma segura
                            try {
                                if (activity.isFinishing || activity.isDestroyed) {
                                    Log.d(TAG, "Limpeza automática para Activity: $identifier")
                                    unregisterActivity(identifier)
                                } else {
                                    Log.d(TAG, "Activity $identifier ainda ativa, mantendo referência")
                                }
                            } catch (e: Exception) {
                                Log.w(TAG, "Erro ao verificar estado da Activity $identifier: ${e.message}")
                                // Em caso de erro, considera a Activity como inválida
                                unregisterActivity(identifier)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Erro na limpeza automática para $identifier: ${e.message}")
                }
            }
            
            // Keeps the pending check cancellable through cancelAllJobs or cancelJob("cleanup_" +
            // identifier).
            registerJob("cleanup_$identifier", cleanupJob)
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao agendar limpeza para $identifier: ${e.message}")
        }
    }
    
    /**
     * Implementação do DefaultLifecycleObserver
     */
    
    override fun onDestroy(owner: LifecycleOwner) {
        // Runs for any lifecycle this object has been added to as an observer.
        super.onDestroy(owner)
        Log.d(TAG, "Lifecycle onDestroy - executando limpeza")
        
        // Executa limpeza completa quando lifecycle é destruído
        forceCleanup()
    }
    
}
